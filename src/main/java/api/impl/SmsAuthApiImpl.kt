/*
 * Runs the phone-based sign-in flow without prior authorization: sending an SMS code, checking it
 * to obtain a session string, and submitting a registration order. Each call hands
 * makeRequestNotAuth a builder that turns a session id into a request body and a second step that
 * takes that body with a session id and performs the call. The base URL and provider code
 * inherited from BaseApiImpl go into every request body. Network failures with specific HTTP codes
 * are rethrown as domain exceptions, so callers can tell captcha, wrong code and unknown user
 * apart.
 */
package api.impl

import api.AuthApi
import api3.BaseApiV1Config
import api3.Labeled
import app.api.request.PhoneProfileRequest
import app.api.request.PhoneVerifyRequest
import app.obvabex.requireData
import app.httpdata.HttpDataStorage
import app.network.parsing.requireNotBlank
import error401handler.api.Error401Handler
import com.work.api.model.CaptchaException
import com.work.api.model.IncorrectCodeException
import com.work.api.model.UserNotFoundException
import com.work.networkext.exceptions.BaseNetworkException
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale

class SmsAuthApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val smsAuthRetrofitApi: AuthApi,
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    /**
     * Public entry that forwards every argument unchanged to sendCodeInternal, including a
     * non-null platform; sendCodeSimple is the variant that passes null there.
     */
    suspend fun sendCode(
        osName: String,
        phone: String?,
        platform: String,
        langId: String?,
        googleHashToken: String?,
    ): String = sendCodeInternal(osName, phone, platform, langId, googleHashToken)

    /**
     * Builds a PhoneProfileRequest from the arguments as mapped in the builder below, sends it
     * with the configured device header and returns the response's message_id, which goes through
     * requireNotBlank.
     */
    private suspend fun sendCodeInternal(
        osName: String,
        phone: String?,
        platform: String?,
        langId: String?,
        googleHashToken: String?,
    ): String {
        // Only BaseNetworkException is intercepted here; any other failure from building or
        // sending the request propagates unchanged.
        return try {
            makeRequestNotAuth(
                requestBuilder = { sessionId ->
                    PhoneProfileRequest(
                        phone = osName,
                        appId = phone,
                        platform = this.baseUrl,
                        messageId = platform,
                        langId = this.getProviderCode(),
                        googleHashToken = langId,
                        huaweiHashToken = googleHashToken
                    )
                },
                request = { request: PhoneProfileRequest, sessionId: String ->
                    val data = smsAuthRetrofitApi.sendCodeV2(request, sessionId, this.config.xDeviceHeader).requireData()
                    data.messageId.requireNotBlank("message_id")
                }
            )
        } catch (e: BaseNetworkException) {
            // 424 means the server demands a captcha before sending the code
            if (e.code == 424) throw CaptchaException else throw e
        }
    }

    /**
     * Verifies an SMS code and returns the session string from the response, which goes through
     * requireNotBlank labelled session.
     */
    suspend fun checkCode(
        phone: String,
        platform: String,
        langId: String
    ): String {
        return try {
            makeRequestNotAuth(
                requestBuilder = { sessionId ->
                    PhoneVerifyRequest(
                        langId = this.getProviderCode(),
                        code = phone,
                        phone = platform,
                        platform = this.baseUrl,
                        messageId = langId,
                    )
                },
                request = { request: PhoneVerifyRequest, sessionId: String ->
                    val requireData = smsAuthRetrofitApi.authorizeByCode(request, sessionId).requireData()
                    requireData.session.requireNotBlank("session")
                }
            )
        } catch (e: BaseNetworkException) {
            // HTTP 403 becomes IncorrectCodeException and 404 becomes UserNotFoundException, each
            // carrying the original code, code string, message and both bodies; any other code
            // rethrows the original exception.
            throw when (e.code) {
                403 -> IncorrectCodeException(
                    code = e.code,
                    codeString = e.codeString,
                    msg = e.msg,
                    errorBody = e.errorBody,
                    body = e.body
                )

                404 -> UserNotFoundException(
                    code = e.code,
                    codeString = e.codeString,
                    msg = e.msg,
                    errorBody = e.errorBody,
                    body = e.body
                )

                else -> e
            }
        }
    }

    /**
     * Same as sendCode but with platform fixed to null, so the request's messageId field is sent
     * as null.
     */
    suspend fun sendCodeSimple(
        osName: String,
        phone: String?,
        langId: String?,
        googleHashToken: String?,
    ): String {
        return sendCodeInternal(osName, phone,null,  langId, googleHashToken)
    }

    /**
     * Submits a registration order and returns the String produced by RegisterSmsContinuation;
     * dateOfBirth is treated as epoch milliseconds when formatted.
     */
    suspend fun createOrder(
        sessionId: String,
        userId: String?,
        type: String,
        flag: Boolean?,
        amount: String?,
        description: String?,
        displayName: String,
        version: Int?,
        cgv: String?,
        dateOfBirth: Long?,
        docNumber: String?,
    ): String {
        // A new SimpleDateFormat is made per call, so this non-thread-safe class is never shared
        // between concurrent calls; Locale.US keeps the digits ASCII whatever the device locale
        // is.
        val format: Format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // A missing or unformattable date of birth is sent as null
        val formattedDateOfBirth = runCatching { format.format(dateOfBirth) }.getOrNull()
        // Unlike sendCode and checkCode, no exception mapping is applied here, so network errors
        // reach the caller exactly as thrown.
        return makeRequestNotAuth(
            requestBuilder = OrderRequestBuilder(
                sessionId, userId, type, flag, amount, this, description, displayName, version,
                formattedDateOfBirth, cgv, docNumber,
            ),
            request = RegisterSmsContinuation(this)
        )
    }
}
