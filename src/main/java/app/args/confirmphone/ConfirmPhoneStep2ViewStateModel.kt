/*
 * Immutable snapshot of the confirm-phone step 2 screen, produced by
 * ConfirmPhoneStep2ViewStateBuilder.buildViewState.
 */
package app.args.confirmphone

import app.popup.LoadingButtonModel

data class ConfirmPhoneStep2ViewStateModel(
    val isLoading: Boolean,
    val repeatButtonModel: LoadingButtonModel,
    val continueButtonModel: LoadingButtonModel,
    val isRepeatButtonVisible: Boolean,
    val isCodeEditTextEnabled: Boolean,
)
