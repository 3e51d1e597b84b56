/*
 * Holds the loading and agreement flags on top of the form inputs and turns them into a screen
 * view state.
 */
package nav.reprepare

import com.welteza.app.bet.R
import com.welteza.app.model.RePrepareFragmentBundle
import com.welteza.app.model.textWrapper.toTextWrapper
import app.popup.LoadingButtonModel
import app.form.validation.ValidatedInput2

class RePrepareStateBuilder(
    inputModels: List<out ValidatedInput2>,
    bundle: RePrepareFragmentBundle
) : RePrepareModelBuilder(inputModels) {

    var isLoading = false
    /**
     * Starts accepted, so the agreement check passes until the box is cleared.
     */
    var isAgreementAccepted = true

    /**
     * A bundled email is passed to isValidById for the email input at construction. With no email,
     * this step does nothing.
     */
    init {
        bundle.email?.let {
            isValidById(R.id.email_edit_text, it)
        }
    }

    /**
     * The continue button follows loading and cannot be clicked while loading is true.
     */
    override fun buildViewState(): RePrepareViewState {
        return RePrepareViewState(
            isLoading = isLoading,
            isAgreementAccepted = isAgreementAccepted,
            rePrepareButtonModel = LoadingButtonModel(
                isLoading = isLoading,
                viewClickable = !isLoading,
                textWrapper = R.string.continue_2.toTextWrapper()
            )
        )
    }
}
