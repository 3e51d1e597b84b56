/*
 * Declares five suspend operations around phone sign-up, and every one except registerOrder takes
 * a PhoneModel. solveCaptcha returns a String and sendRegistrationCode returns a SendCodeResult;
 * the rest return nothing. Captcha is nullable wherever it appears.
 */
package app.repository

import com.welteza.app.model.Captcha
import com.welteza.app.model.PhoneModel
import com.welteza.app.model.RegOrder
import com.welteza.app.model.SendCodeResult

interface AuthRepository {
    suspend fun registerOrder(code: String, order: RegOrder, messageId: String)
    suspend fun confirmPhone(code: String, messageId: String, phoneModel: PhoneModel)
    suspend fun solveCaptcha(captcha: Captcha?, initMessage: String, phoneModel: PhoneModel): String
    suspend fun sendRegistrationCode(captcha: Captcha?, phoneModel: PhoneModel): SendCodeResult
    suspend fun signUpWithPhone(code: String, reqId: String, phoneModel: PhoneModel, password: String)
}
