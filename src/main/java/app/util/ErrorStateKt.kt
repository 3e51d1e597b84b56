/*
 * Turns a throwable into what an error screen shows. Auth failures become a login prompt item, and
 * everything else becomes an ErrorItem built from an ErrorViewState. createErrorViewState picks
 * one of four layouts, checked in this order: detailed network text when the flag is on, a generic
 * network error, an internal error with a description, and a fallback with a support button. Each
 * layout asks errorMessageHandler for a uuid to put in the QR text. A non-null titleTextRes
 * becomes a NavAction.ById that the refresh button runs.
 */
package app.util

import adapter.ViewBindingItem
import app.ui.dialogs.ErrorMessageHandler
import app.error3.ErrorViewState
import app.error3.NavAction
import app.error3.toActionList
import app.error3.toNavCmdAction
import app.error.GenericErrorMapper.ErrorDescriptions
import app.error.NetworkErrorMapper.NetworkErrorCheck
import app.network.parsing.displayMessage
import app.settings.items.ErrorItem
import app.settings.items.NeedAuthItem
import com.welteza.app.bet.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.navCmd.CleanNetworkInstancesNavCmd
import com.welteza.app.model.navCmd.SupportChatNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.networkext.exceptions.BaseNetworkException
import com.work.networkext.exceptions.NotAuthException

fun toErrorState(
    titleTextRes: Int?,
    throwable: Throwable,
    isFullscreenItem: Boolean,
    errorMessageHandler: ErrorMessageHandler
): ViewBindingItem<*> {
    // The auth check comes first, so a NotAuthException never reaches createErrorViewState or the
    // errorMessageHandler.
    return if (throwable is NotAuthException) {
        NeedAuthItem
    } else {
        ErrorItem(createErrorViewState(titleTextRes, throwable, errorMessageHandler), isFullscreenItem)
    }
}

/**
 * Takes message and uuid from an already resolved ErrorMessage. This code sets no action for the
 * close button. The support chat button shows only when isVisibleSupport is true.
 */
fun supportErrorState(errorMessage: ErrorMessage) = ErrorViewState(
    message = errorMessage.message,
    qrText = "https://sentry-apps.example/organizations/team/issues/?query=${errorMessage.uuid}",
    primaryButtonText = R.string.close.toTextWrapper(),
    secondaryButtonText = R.string.write_to_customer_support.toTextWrapper(),
    secondaryButtonAction = SupportChatNavCmd().toNavCmdAction(),
    lottieAttrRes = R.attr.lottieWarning,
    primaryButtonIsVisible = true,
    secondaryButtonIsVisible = errorMessage.isVisibleSupport
)

fun createErrorViewState(
    titleTextRes: Int?,
    throwable: Throwable,
    errorMessageHandler: ErrorMessageHandler): ErrorViewState {
    // With the flag on, network failures show the raw error text
    if (throwable is BaseNetworkException && KoinHelper.flagsStorage.isDetailedErrorsEnabled()) {
        val uuid = errorMessageHandler.getErrorMessage(throwable).uuid
        // listOfNotNull drops the ById step when titleTextRes is null. For example, titleTextRes =
        // 5 gives [ById(5), clean network instances], while null gives only the clean command.
        return ErrorViewState(
            qrText = "https://sentry-apps.example/organizations/team/issues/?query=$uuid",
            message = throwable.displayMessage().trim().toTextWrapper(),
            primaryButtonText = R.string.refresh.toTextWrapper(),
            primaryButtonAction = listOfNotNull(
                titleTextRes?.let { NavAction.ById(it) },
                CleanNetworkInstancesNavCmd().toNavCmdAction()
            ).toActionList(),
            lottieAttrRes = R.attr.lottieNoConnection,
            secondaryButtonIsVisible = false,
            primaryButtonIsVisible = true
        )
    }
    // The network check runs before the description lookups, so a network error never gets the
    // internal-error layout.
    return when {
        NetworkErrorCheck.isNetworkError(throwable) -> {
            val uuid = errorMessageHandler.getErrorMessage(throwable).uuid
            ErrorViewState(
                title = R.string.err_network_title.toTextWrapper(),
                message = R.string.err_network_message.toTextWrapper(),
                primaryButtonText = R.string.refresh.toTextWrapper(),
                primaryButtonAction = listOfNotNull(
                    titleTextRes?.let { NavAction.ById(it) },
                    CleanNetworkInstancesNavCmd().toNavCmdAction(),
                ).toActionList(),
                qrText = "https://sentry-apps.example/organizations/team/issues/?query=$uuid",
                lottieAttrRes = R.attr.lottieNoConnection,
                secondaryButtonIsVisible = false,
                primaryButtonIsVisible = true
            )
        } else -> {
            // The runtime description wins, and the network description is tried only when the
            // runtime one is null.
            val description = ErrorDescriptions.describeRuntimeError(throwable)
                ?: ErrorDescriptions.describeNetworkError(throwable)
            if (description != null) {
                val uuid = errorMessageHandler.getErrorMessage(throwable).uuid
                // The message joins the generic internal-error string with the description in
                // parentheses. For example, a description "X" is shown after it as "(X)".
                ErrorViewState(
                    title = R.string.error.toTextWrapper(),
                    qrText = "https://sentry-apps.example/organizations/team/issues/?query=$uuid",
                    message = MultiTextWrapper(
                        textWrappers = listOf(
                            R.string.err_internal_app_error_message.toTextWrapper(),
                            "($description)".toTextWrapper()
                        )
                    ),
                    lottieAttrRes = R.attr.lottieWarning,
                    primaryButtonText = R.string.refresh.toTextWrapper(),
                    primaryButtonAction = listOfNotNull(
                        titleTextRes?.let { NavAction.ById(it) },
                        CleanNetworkInstancesNavCmd().toNavCmdAction()
                    ).toActionList(),
                    secondaryButtonIsVisible = false,
                    primaryButtonIsVisible = true)
            } else {
                // Fallback for errors with no description; the handler supplies both the shown
                // message and the uuid. Without titleTextRes, the refresh button gets an empty
                // text and no action and is hidden. The support button is always shown here.
                val errorMessage = errorMessageHandler.getErrorMessage(throwable)
                ErrorViewState(
                    title = R.string.error.toTextWrapper(),
                    qrText = "https://sentry-apps.example/organizations/team/issues/?query=${errorMessage.uuid}",
                    message = errorMessage.message,
                    lottieAttrRes = R.attr.lottieWarning,
                    primaryButtonText = if (titleTextRes != null) R.string.refresh.toTextWrapper() else EmptyTextWrapper,
                    primaryButtonAction = titleTextRes?.let { NavAction.ById(it) },
                    primaryButtonIsVisible = titleTextRes != null,
                    secondaryButtonText = R.string.write_to_customer_support.toTextWrapper(),
                    secondaryButtonAction = SupportChatNavCmd().toNavCmdAction(),
                    secondaryButtonIsVisible = true)
            }
        }
    }
}
