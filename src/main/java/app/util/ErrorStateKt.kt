package app.util

import adapter.ViewBindingItem
import app.ui.dialogs.ErrorMessageHandler
import app.error3.ErrorViewState
import app.error3.NavAction
import app.error3.toActionList
import app.error3.toNavCmdAction
import app.error.ErrorDescriptions
import app.error.NetworkErrorCheck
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

/**
 * NotAuthException always yields NeedAuthItem and never an error item. Every other throwable goes
 * through createErrorViewState.
 */
fun toErrorState(
    titleTextRes: Int?,
    throwable: Throwable,
    isFullscreenItem: Boolean,
    errorMessageHandler: ErrorMessageHandler
): ViewBindingItem {
    return if (throwable is NotAuthException) {
        NeedAuthItem
    } else {
        ErrorItem(createErrorViewState(titleTextRes, throwable, errorMessageHandler), isFullscreenItem)
    }
}

/**
 * Error state for an ErrorMessage that has already been built: a close button plus a button that
 * opens the support chat. Support visibility follows the message's own flag.
 */
fun supportErrorState(errorMessage: ErrorMessage) = ErrorViewState(
    messageTextWrapper = errorMessage.message,
    sentryIssueUrl = "https://sentry-apps.example/organizations/team/issues/?query=${errorMessage.uuid}",
    actionButtonTextWrapper = R.string.close.toTextWrapper(),
    resetButtonTextWrapper = R.string.write_to_customer_support.toTextWrapper(),
    supportError = toNavCmdAction(SupportChatNavCmd()),
    lottieRawRes = R.attr.lottieWarning,
    isVisibleResetButton = true,
    allowSupport = errorMessage.isVisibleSupport
)

/**
 * Checks four layouts in order: raw network text when the flag is on, the generic network error, a
 * described internal error, and finally the handler's message with support.
 */
fun createErrorViewState(
    titleTextRes: Int?,
    throwable: Throwable,
    errorMessageHandler: ErrorMessageHandler): ErrorViewState {
    // With the flag on, network failures show the raw error text
    if (throwable is BaseNetworkException && KoinHelper.flagsStorage.isDetailedErrorsEnabled()) {
        // The handler is asked only for the uuid that goes into the issue link. Its message text
        // is not used here.
        val uuid = errorMessageHandler.getErrorMessage(throwable).uuid
        return ErrorViewState(
            sentryIssueUrl = "https://sentry-apps.example/organizations/team/issues/?query=$uuid",
            messageTextWrapper = throwable.displayMessage().trim().toTextWrapper(),
            actionButtonTextWrapper = R.string.refresh.toTextWrapper(),
            actionError = listOfNotNull(
                titleTextRes?.let { NavAction.ById(it) },
                toNavCmdAction(CleanNetworkInstancesNavCmd())
            ).toActionList(),
            lottieRawRes = R.attr.lottieNoConnection,
            allowSupport = false,
            isVisibleResetButton = true
        )
    }
    return when {
        NetworkErrorCheck.isNetworkError(throwable) -> {
            val uuid = errorMessageHandler.getErrorMessage(throwable).uuid
            ErrorViewState(
                titleTextWrapper = R.string.err_network_title.toTextWrapper(),
                messageTextWrapper = R.string.err_network_message.toTextWrapper(),
                actionButtonTextWrapper = R.string.refresh.toTextWrapper(),
                actionError = listOfNotNull(
                    titleTextRes?.let { NavAction.ById(it) },
                    toNavCmdAction(CleanNetworkInstancesNavCmd()),
                ).toActionList(),
                sentryIssueUrl = "https://sentry-apps.example/organizations/team/issues/?query=$uuid",
                lottieRawRes = R.attr.lottieNoConnection,
                allowSupport = false,
                isVisibleResetButton = true
            )
        } else -> {
            // A runtime description wins over a network description. The handler's message is
            // shown only when both are null.
            val description = ErrorDescriptions.describeRuntimeError(throwable)
                ?: ErrorDescriptions.describeNetworkError(throwable)
            if (description != null) {
                val uuid = errorMessageHandler.getErrorMessage(throwable).uuid
                ErrorViewState(
                    titleTextWrapper = R.string.error.toTextWrapper(),
                    sentryIssueUrl = "https://sentry-apps.example/organizations/team/issues/?query=$uuid",
                    messageTextWrapper = MultiTextWrapper(
                        textWrappers = listOf(
                            R.string.err_internal_app_error_message.toTextWrapper(),
                            "($description)".toTextWrapper()
                        )
                    ),
                    lottieRawRes = R.attr.lottieWarning,
                    actionButtonTextWrapper = R.string.refresh.toTextWrapper(),
                    actionError = listOfNotNull(
                        titleTextRes?.let { NavAction.ById(it) },
                        toNavCmdAction(CleanNetworkInstancesNavCmd())
                    ).toActionList(),
                    allowSupport = false,
                    isVisibleResetButton = true)
            } else {
                // This is the only branch that lets the user contact support. Without titleTextRes
                // the refresh text is empty and the reset button is hidden.
                val errorMessage = errorMessageHandler.getErrorMessage(throwable)
                ErrorViewState(
                    titleTextWrapper = R.string.error.toTextWrapper(),
                    sentryIssueUrl = "https://sentry-apps.example/organizations/team/issues/?query=${errorMessage.uuid}",
                    messageTextWrapper = errorMessage.message,
                    lottieRawRes = R.attr.lottieWarning,
                    actionButtonTextWrapper = if (titleTextRes != null) R.string.refresh.toTextWrapper() else EmptyTextWrapper,
                    actionError = titleTextRes?.let { NavAction.ById(it) },
                    isVisibleResetButton = titleTextRes != null,
                    resetButtonTextWrapper = R.string.write_to_customer_support.toTextWrapper(),
                    supportError = toNavCmdAction(SupportChatNavCmd()),
                    allowSupport = true)
            }
        }
    }
}
