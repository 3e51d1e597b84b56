/*
 * Form state for the third registration step that turns its isLoading flag into a view state.
 * While loading, the continue button is disabled, unclickable and shows progress; otherwise it is
 * enabled and clickable with the continue label.
 */
package app.nav.regnewstep3

import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper

class RegNewStep3Items(inputModels: List<ValidatedInput2>) : RegNewStep3ItemsBase(inputModels) {

    /**
     * setPasswordCoroutine sets this around the sign-up request, and every buildViewState call
     * reads it.
     */
    var isLoading: Boolean = false

    override fun buildViewState(): RegNewStep3ViewStateModel {
        return RegNewStep3ViewStateModel(
            continueButtonModel = LoadingButtonModel(
                enabled = isLoading.not(),
                isLoading = isLoading,
                textWrapper = R.string.continue_2.toTextWrapper(),
                viewClickable = isLoading.not()
            ),
            isLoading = isLoading
        )
    }
}
