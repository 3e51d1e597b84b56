/*
 * Holds the recovery form's loading flag and maps it to a view state with a continue button.
 */
package dordavel

import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

class RecoveryPageStateSourceImpl(inputModels: List<ValidatedInput2>) :
    RecoveryPageStateSource(inputModels) {

    /**
     * Set by the view model around each send request and read on every view state build.
     */
    var loading: Boolean = false

    /**
     * While loading, the button shows progress and is neither enabled nor clickable.
     */
    override fun createViewState(): RecoveryPageViewState {
        return RecoveryPageViewState(
            isLoading = loading,
            continueButtonModel = LoadingButtonModel(
                enabled = !loading,
                isLoading = loading,
                textWrapper = R.string.continue_2.toTextWrapper(),
                viewClickable = !loading,
            )
        )
    }
}
