/*
 * Concrete step-two form state; its loading flag drives the set-password button, which shows
 * progress and stops taking clicks while loading.
 */
package app.registration

import com.welteza.app.bet.R
import app.form.validation.ValidatedInput2
import com.welteza.app.model.textWrapper.toTextWrapper
import app.popup.LoadingButtonModel

class RegStep2Inputs(
    inputModels: List<ValidatedInput2>
) : RegStep2BaseInputs(inputModels) {

    /**
     * Written by the view model before and after the password request.
     */
    var loading: Boolean = false

    override fun isLoading(): Boolean {
        return loading
    }

    override fun createState(): LoadingButtonModel {
        return LoadingButtonModel(
            textWrapper = R.string.set_password.toTextWrapper(),
            viewClickable = !loading,
            isLoading = loading,
        )
    }
}
