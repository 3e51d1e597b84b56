package app.smsauth

import android.app.Application
import app.auth.code.SmsCodeInputModel
import app.form.validation.ValidatedInput2
import app.livechat2.QuickLoginStorage
import com.welteza.app.bet.R
import com.welteza.app.model.QuickLoginState
import com.welteza.app.model.SendCodeRequest
import com.welteza.app.model.SharedLoginPhone
import com.welteza.app.model.toQuickLoginState

/**
 * Screen state for phone entry, before and after a code is sent.
 */
class SmsAuthViewState(
    application: Application,
    inputModels: List<ValidatedInput2>,
    loginStorage: QuickLoginStorage,
    sharedLoginPhone: SharedLoginPhone,
) : SmsCodeInputModel(application, inputModels) {

    /**
     * Strings are resolved once, when the state is created.
     */
    private val loginOrRegisterText: String = application.getString(R.string.to_login_or_register)
    private val codeSentText: String = application.getString(R.string.code_has_been_send)
    private val quickLoginState: QuickLoginState = loginStorage.getQuickLogin().toQuickLoginState(application)

    init {
        // The phone field starts from the shared phone.
        setFieldText(R.id.phone_edit_text, sharedLoginPhone.phone)
    }

    override fun getValue(): SmsAuthModel {
        return sendCodeResponse.let { stateResponse ->
            if (stateResponse == null) {
                SmsAuthModel(
                    titleResId = 6,
                    hintText = "",
                    buttonText = loginOrRegisterText,
                    isLogoVisible = quickLoginState.isVisible(),
                    isPhoneVisible = false,
                    isCodeHintVisible = false,
                    isPhoneInputEnabled = false,
                    isButtonEnabled = true
                )
            } else {
                SmsAuthModel(
                    titleResId = 5,
                    hintText = stateResponse.request.let {
                        when (it) {
                            is SendCodeRequest.Sms -> smsHintText
                            is SendCodeRequest.Push -> pushHintText
                        }
                    },
                    buttonText = codeSentText,
                    isLogoVisible = false,
                    isPhoneVisible = true,
                    isCodeHintVisible = true,
                    isPhoneInputEnabled = !isBusy(),
                    isButtonEnabled = false
                )
            }
        }
    }

    override fun getInputHint() = getTextById(
        fieldId = R.id.phone_edit_text,
    )

}
