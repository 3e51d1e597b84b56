package app.repository

import com.welteza.app.model.Captcha
import com.welteza.app.model.PhoneModel
import com.welteza.app.model.RegOrder
import com.welteza.app.model.SendCodeResult

/**
 * Every call suspends. solveCaptcha and sendRegistrationCode accept a null Captcha, so
 * implementations must handle that case.
 */
interface AuthRepository {
    suspend fun registerOrder(code: String, order: RegOrder, captcha: String)
    suspend fun confirmPhone(email: String, code: String, phone: PhoneModel, checkToken: String)
    suspend fun solveCaptcha(captcha: Captcha?, id: String, request: PhoneModel): String
    suspend fun sendRegistrationCode(registerOrderConfirmation: Captcha?, phone: PhoneModel): SendCodeResult
    suspend fun signUpWithPhone(phoneE164: String, message: String, verificationId: PhoneModel)
}
