/*
 * Abstract login form state on top of FormState: the submit button model, the chosen login method
 * and an in-progress flag.
 */
package app.login.viewmodel

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel
import com.welteza.app.model.LoginMethod

abstract class LoginFormModel(inputModels: List<ValidatedInput2>) : FormState(inputModels) {
    abstract val viewState: LoadingButtonModel

    abstract val loginMethod: LoginMethod

    abstract val inProgress: Boolean
}
