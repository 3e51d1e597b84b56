/*
 * Turns the code screen's state into a SmsChangePassModel. Until a send-code response exists, the
 * code field is hidden and both password fields are unlocked. Once a response exists, the code
 * field and the repeat button appear and the password fields are locked. The login and the phone
 * hint are read from the user repository once, at construction.
 */
package app.changepassword

import android.app.Application
import app.auth.code.SmsCodeInputModel
import app.form.validation.ValidatedInput2 as CodeInputModel
import app.repository.getUser
import app.repository.impl.UserRepositoryImpl
import com.welteza.app.bet.R
import com.welteza.app.model.SendCodeRequest

class SmsChangePassViewStateImpl(
    application: Application,
    userRepository: UserRepositoryImpl,
    inputModels: List<CodeInputModel>
) : SmsCodeInputModel<SmsChangePassModel>(
    application,
    inputModels
) {

    val changePassTitle = application.getString(R.string.change_pass_title)
    val codeHasBeenSentText = application.getString(R.string.code_has_been_send)

    val userLogin: String = userRepository.getUser()?.info?.login ?: ""

    /**
     * A stored phone of 123 gives the hint +123, and a missing user or phone gives an empty hint.
     */
    private val inputHint: String = userRepository.getUser()?.info?.phone?.let { "+$it" } ?: ""
    override fun getInputHint() = inputHint

    override fun getValue(): SmsChangePassModel {
            // With a response, the code field is enabled only while no code is being sent; without
            // one, the same rule applies to both password fields instead.
            return sendCodeResponse?.request?.let {
                val codeHint = when (it) {
                    is SendCodeRequest.Sms -> smsHintText
                    is SendCodeRequest.Push -> pushHintText
                }
                SmsChangePassModel(
                    codeHasBeenSentText,
                    codeHint,
                    true,
                    !isSendingCode(),
                    true,
                    true,
                    false,
                    true,
                    false
                )
            }
                ?: SmsChangePassModel(
                    changePassTitle,
                    "",
                    false,
                    false,
                    false,
                    false,
                    !isSendingCode(),
                    false,
                    !isSendingCode()
                )
        }

}
