/*
 * Holds the test screen's mutable settings and turns them into a new view state snapshot on each
 * call to createViewState. Listeners and the view model change the four public fields in place,
 * and createViewState reads them again every time, so a change reaches the UI only after a new
 * snapshot is built. Three error-state flags control which error buttons are visible, and three
 * loadingButtons flags set the loading button's flags and model.
 */
package app.evderix

import android.app.Application
import com.welteza.app.bet.R
import app.captcha2.EmptyTokenHolder
import app.captcha2.TestWebViewCaptchaViewState
import app.error3.ErrorViewState
import app.error3.NavAction
import app.error3.toActionList
import app.error3.toNavCmdAction
import app.errorstate.ErrorHandlingState
import app.errorstate.ErrorViewStateHolder
import app.ui.dialogs.ErrorMessageHandler
import app.loadingbutton.LoadingButtonDefaults
import app.loadingbutton.LoadingButtonFlags
import app.popup.LoadingButtonModel
import com.welteza.app.model.DEFAULT_SENTRY_ID
import com.welteza.app.model.exception.InternetConnectionException
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.util.supportErrorState
import brilaTor.BrilaTorContent
import brilaTor.BrilaTorViewState

class BranoRelStateProvider(
    application: Application,
    errorMessageHandler: ErrorMessageHandler,
) {

    /**
     * The checked listeners C, D and E change isChecked, isVisible and isAnimated here, and
     * cycleLoadingButton changes defaultIndex.
     */
    val loadingButtons: LoadingButtonDefaults = LoadingButtonDefaults()

    /**
     * Besides its three flags, this also supplies the errorMessageHandler that builds the dialog
     * state behind the primary error button.
     */
    val errorState: ErrorHandlingState = ErrorHandlingState(errorMessageHandler)

    val webViewCaptchaState: EmptyTokenHolder = EmptyTokenHolder()

    val linkifyState = BrilaTorContent(application)

    fun createViewState(): BranoRelViewState {
        // The primary action opens an error dialog whose state comes from handling an
        // InternetConnectionException. Button visibility follows three flags: primary follows
        // hasErrorMessage, secondary follows isLoading and tertiary follows isRetryShown.
        val errorViewStateHolder = ErrorViewStateHolder(
            ErrorViewState(
                title = "Test title".toTextWrapper(),
                qrText = "https://sentry-apps.example/organizations/example-org/issues/?query=$DEFAULT_SENTRY_ID",
                message = "Test message".toTextWrapper(),
                primaryButtonText = "ShowErrorDialogNavCmd".toTextWrapper(),
                secondaryButtonText = "TEST_ERROR_ID".toTextWrapper(),
                tertiaryButtonText = "TEST_ERROR_ID 2x".toTextWrapper(),
                primaryButtonAction = ErrorDialogNavCmd(
                    errorViewState = supportErrorState(errorState.errorMessageHandler.handle(
                        throwable = InternetConnectionException()
                    ))
                ).toNavCmdAction(),
                secondaryButtonAction = NavAction.ById(id = 123456),
                tertiaryButtonAction = listOf(
                    NavAction.ById(id = 123456),
                    NavAction.ById(id = 1234567),
                ).toActionList(),
                lottieAttrRes = R.attr.lottieNotFound,
                primaryButtonIsVisible = errorState.hasErrorMessage,
                secondaryButtonIsVisible = errorState.isLoading,
                tertiaryButtonIsVisible = errorState.isRetryShown,
            )
        )

        val linkifyViewState = BrilaTorViewState(
            text = linkifyState.text,
            textWithHtml = linkifyState.htmlText,
        )

        // The flags map across names: isEnabled comes from isChecked, isLoading from isVisible and
        // isClickable from isAnimated. A null defaultIndex gives LoadingButtonModel.EMPTY. Any
        // other index must be below staticData.size, and cycleLoadingButton keeps it there.
        val loadingButtonsViewState = LoadingButtonFlags(
            isEnabled = loadingButtons.isChecked,
            isLoading = loadingButtons.isVisible,
            isClickable = loadingButtons.isAnimated,
            loadingButtonModel = loadingButtons.defaultIndex?.let { defaultIndex ->
                with(loadingButtons.staticData[defaultIndex]) {
                    // Colours and the left icon come from the staticData entry. The label shows
                    // the index, so index 2 gives a label ending in "№2".
                    LoadingButtonModel(
                        enabled = loadingButtons.isChecked,
                        isLoading = loadingButtons.isVisible,
                        textWrapper = "Кнопка №${loadingButtons.defaultIndex}".toTextWrapper(),
                        viewClickable = loadingButtons.isAnimated,
                        leftIconIsVisible = this.leftIconIsVisible,
                        textColorAnyResId = this.textColorAnyResId,
                        backgroundTintAnyResId = this.backgroundTintAnyResId,
                        progressBarColorAnyResId = this.progressBarColorAnyResId
                    )
                }
            } ?: LoadingButtonModel.EMPTY
        )

        // The captcha section only passes on the holder's emptyToken.
        val webViewCaptchaViewState = TestWebViewCaptchaViewState(webViewCaptchaState.emptyToken)

        // The four sections match the fields of BranoRelViewState one to one.
        return BranoRelViewState(
            testErrorViewState = errorViewStateHolder,
            brilaTorViewState = linkifyViewState,
            loadingButtonsViewState = loadingButtonsViewState,
            testWebViewCaptchaViewState = webViewCaptchaViewState,
        )
    }
}
