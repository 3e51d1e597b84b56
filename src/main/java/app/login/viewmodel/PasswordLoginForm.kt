/*
 * Concrete login form state held by the password login view model. It starts with the login method
 * saved in QuickLoginStorage and, at construction, runs isValidById on the phone field with the
 * shared phone and on the credential field with the stored credential.
 */
package app.login.viewmodel

import app.form.validation.ValidatedInput2
import app.livechat2.QuickLoginStorage
import app.popup.LoadingButtonModel
import com.welteza.app.bet.R
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.SharedLoginPhone
import com.welteza.app.model.textWrapper.toTextWrapper
import app.livechat2.loginMethod
import app.livechat2.loginMethodModel

class PasswordLoginForm(
    inputModels: List<ValidatedInput2>,
    loginStorage: QuickLoginStorage,
    sharedLoginPhone: SharedLoginPhone,
) : LoginFormModel(inputModels) {
    override var inProgress: Boolean = false
    override var loginMethod: LoginMethod = loginStorage.loginMethod

    init {
        isValidById(id = R.id.phone_edit_text, value = sharedLoginPhone.phone)
        isValidById(id = R.id.credential_edit_text, value = loginStorage.loginMethodModel.credential)
    }

    /**
     * While inProgress is true, the first and fourth arguments become false and the second becomes
     * true. The label always stays the enter string.
     */
    override val viewState: LoadingButtonModel
        get() = LoadingButtonModel(
            inProgress.not(),
            inProgress,
            R.string.enter.toTextWrapper(),
            inProgress.not(),
        )
}
