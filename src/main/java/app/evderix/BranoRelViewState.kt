/*
 * Immutable snapshot handed to the UI, with one field for each section that createViewState
 * builds.
 */
package app.evderix

import app.captcha2.TestWebViewCaptchaViewState
import app.errorstate.ErrorViewStateHolder
import app.loadingbutton.LoadingButtonFlags
import brilaTor.BrilaTorViewState

class BranoRelViewState(
    val testErrorViewState: ErrorViewStateHolder,
    val brilaTorViewState: BrilaTorViewState,
    val loadingButtonsViewState: LoadingButtonFlags,
    val testWebViewCaptchaViewState: TestWebViewCaptchaViewState,
)
