/*
 * register returns a Serializable. requestCode returns a SendCodeResponse, and sendPushCode
 * returns a nullable one. confirmCode takes a SendCodeResponse back, together with a LoginBy, and
 * returns a User, so a requestCode result can feed confirmCode.
 */
package app.repository

import com.welteza.app.model.Captcha
import com.welteza.app.model.LoginBy
import com.welteza.app.model.PushCodeRequest
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.User

import java.io.Serializable

interface RegistrationRepository {
    /**
     * Of the nine parameters, only fullName, phone and upperCase are non-null, and firstName is an
     * Int.
     */
    suspend fun register(
        fullName: String,
        patronymic: String?,
        phone: String,
        upperCase: String,
        source: String?,
        firstName: Int?,
        lastName: String?,
        userName: String?,
        promoCode: String?
    ): Serializable

    suspend fun requestCode(
        countryCode: String,
        source: SendCodeSource,
        captcha: Captcha?
    ): SendCodeResponse

    suspend fun confirmCode(
        confirmationResult: String,
        code: LoginBy,
        fullName: SendCodeResponse
    ): User

    suspend fun sendPushCode(
        request: PushCodeRequest,
    ): SendCodeResponse?
}
