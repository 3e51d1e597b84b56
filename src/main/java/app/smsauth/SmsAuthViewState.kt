/*
 * Turns the current sign-in state into an SmsAuthModel for the screen, with two layouts chosen by
 * whether a send-code response is stored. With no response the screen asks only for the phone.
 * With a response it shows the code field, the resend button and a hint that depends on the
 * request type. The quick-login state is read once at construction, so later changes in storage do
 * not reach getValue. The shared phone is validated once at creation.
 */
package app.smsauth

import android.app.Application
import android.view.inputmethod.EditorInfo
import app.auth.code.SmsCodeInputModel
import app.form.validation.ValidatedInput2
import app.livechat2.QuickLoginStorage
import com.welteza.app.bet.R
import com.welteza.app.model.QuickLoginState
import com.welteza.app.model.SendCodeRequest
import com.welteza.app.model.SharedLoginPhone
import com.welteza.app.model.toQuickLoginState

class SmsAuthViewState(
    application: Application,
    inputModels: List<ValidatedInput2>,
    loginStorage: QuickLoginStorage,
    sharedLoginPhone: SharedLoginPhone,
) : SmsCodeInputModel<SmsAuthModel>(application, inputModels) {

    private val loginOrRegisterText: String = application.getString(R.string.to_login_or_register)
    private val codeSentText: String = application.getString(R.string.code_has_been_send)
    /**
     * This value is computed once here and used only in the pre-send layout.
     */
    private val quickLoginState: QuickLoginState = loginStorage.getQuickLogin().toQuickLoginState(application)

    init {
        isValidById(R.id.phone_edit_text, sharedLoginPhone.phone)
    }

    override fun getValue(): SmsAuthModel {
        return sendCodeResponse.let { stateResponse ->
            if (stateResponse == null) {
                // IME_ACTION_DONE is used because the phone is the only field; quick login follows
                // the stored state.
                SmsAuthModel(
                    phoneImeOptions = EditorInfo.IME_ACTION_DONE,
                    codeHint = "",
                    titleText = loginOrRegisterText,
                    isQuickLoginVisible = quickLoginState.isVisible,
                    isRepeatButtonVisible = false,
                    isCodeEditTextVisible = false,
                    isCodeEditTextEnabled = false,
                    isLoginViaPasswordVisible = true
                )
            } else {
                // IME_ACTION_NEXT moves the keyboard on to the code field, which is disabled while
                // a check is in progress.
                SmsAuthModel(
                    phoneImeOptions = EditorInfo.IME_ACTION_NEXT,
                    codeHint = stateResponse.request.let {
                        when (it) {
                            is SendCodeRequest.Sms -> smsHintText
                            is SendCodeRequest.Push -> pushHintText
                        }
                    },
                    titleText = codeSentText,
                    isQuickLoginVisible = false,
                    isRepeatButtonVisible = true,
                    isCodeEditTextVisible = true,
                    isCodeEditTextEnabled = !isSendingCode(),
                    isLoginViaPasswordVisible = false
                )
            }
        }
    }

    /**
     * The input hint is whatever text the phone field currently holds.
     */
    override fun getInputHint() = getTextById(
        id = R.id.phone_edit_text,
    )

}
