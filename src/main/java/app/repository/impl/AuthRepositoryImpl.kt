/*
 * Registers users and signs them in by SMS or push code against the remote API. register builds a
 * birthday timestamp, an 11-character random value and a refreshed promo code, then submits the
 * passport form to get a token. handleUserLogin turns that token into a User, and confirmCode also
 * uses it after checking an SMS code. requestCode sends an SMS code and turns a captcha failure
 * into AwaitCaptchaException, while sendPushCode returns null on failure. After registration
 * succeeds, it reports analytics, records the promo result, saves the passport data and clears the
 * stored token.
 */
package app.repository.impl

import app.analytics.AnalyticsListener
import app.analytics2.RegistrationAfterErrorSuccessEvent
import app.analytics2.RegistrationCompletedEvent
import app.contract.LoginUserResolver
import app.livechat2.MessagingTokenStorage
import app.livechat2.StringSetStorage
import app.network.ApiScope
import api.LoginApi
import app.repository.PassportRepository
import app.repository.RegistrationRepository
import app.repository.ResultListener
import app.repository.TokenRefresher
import app.util.DateFormats
import app.util.randomAlphanumeric
import com.welteza.app.model.Captcha
import com.welteza.app.model.LastLogin
import com.welteza.app.model.LoginBy
import com.welteza.app.model.PushCodeRequest
import com.welteza.app.model.RegistrationResult
import com.welteza.app.model.SendCodeRequest
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.exception.AwaitCaptchaException
import com.work.api.model.CaptchaException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every collaborator is injected as a val, and the class keeps no mutable state of its own.
 */
class AuthRepositoryImpl(
    val apiScope: ApiScope,
    val appReport: AnalyticsListener,
    val commonStorage: MessagingTokenStorage,
    val loginApiWrapper: LoginApi,
    val postLoginHandler: LoginUserResolver,
    val promoCodeResolver: TokenRefresher,
    val registrationStorage: StringSetStorage,
    val faPromoCodeRepository: ResultListener,
    val registrationRepository: PassportRepository,
) : RegistrationRepository {

    override suspend fun register(
        login: String,
        email: String?,
        phone: String,
        password: String,
        promoCode: String?,
        countryId: Int?,
        captchaCode: String?,
        firstName: String?,
        birthDate: String?,
    ): RegistrationResult {
        val dateFormat = DateFormats.createDateOnlyFormat()
        // A null birthDate gives a null timestamp, which is passed on unchanged to both the form
        // submission and savePassport.
        val birthdayTimestamp = birthDate?.let { DateFormats.parseTimestamp(it, dateFormat) }
        // The random 11-character value is sent with the form and returned as the result's
        // password, paired with the phone as credential.
        val uuid = randomAlphanumeric(11)
        // The server gets the refreshed promo code, while the analytics event and onResult get the
        // caller's original promoCode.
        val newPromoCode = promoCodeResolver.refreshToken(promoCode)
        val messagingToken: String = registrationRepository.submitPassportForm(
            login,
            email,
            phone,
            uuid,
            newPromoCode,
            password,
            countryId,
            captchaCode,
            birthdayTimestamp,
            firstName
        )
        // Registration always resolves the user with LoginBy.PHONE_AND_SMS.
        val user = handleUserLogin(messagingToken, LoginBy.PHONE_AND_SMS)
        val newLogin = user.info.login
        val currency = user.betCurrency
        appReport.onReportReady(
            RegistrationCompletedEvent(
                login = newLogin,
                currency = currency.code,
                promoCode = promoCode
            )
        )
        faPromoCodeRepository.onResult(newLogin, promoCode)
        registrationRepository.savePassport(user, birthdayTimestamp)
        // The token is cleared only after the passport is saved, so an exception in any earlier
        // step leaves it stored.
        commonStorage.clearToken()
        // A phone stored here had a failed registration before; report the successful retry.
        if (registrationStorage.contains(phone)) {
            appReport.onReportReady(
                RegistrationAfterErrorSuccessEvent(
                    phone = phone,
                    email = email,
                )
            )
            registrationStorage.add(phone)
        }
        return RegistrationResult(
            password = uuid,
            credential = phone,
        )
    }

    override suspend fun confirmCode(
        code: String,
        loginBy: LoginBy,
        source: SendCodeResponse,
    ): User {
        // The SMS API is fetched from the scope on each call rather than cached.
        val result = apiScope.apiCall().provide().smsAuthApi
        // Verification needs the phone from the original send request and the messageId returned
        // when the code was sent, so source must be a response from requestCode or sendPushCode.
        val messagingToken = result.checkCode(
            code,
            source.request.phone,
            source.messageId
        )
        return handleUserLogin(messagingToken, loginBy)
    }

    override suspend fun requestCode(
        phone: String,
        source: SendCodeSource,
        captcha: Captcha?,
    ): SendCodeResponse {
        return try {
            val sendCodeRequest = SendCodeRequest.Sms(captcha, phone, source)
            val result = apiScope.apiCall().provide().smsAuthApi
            val messageId = result.sendCodeSimple(
                phone,
                captcha?.hsmAppId,
                captcha?.gsmToken,
                captcha?.hsmToken
            )
            SendCodeResponse(sendCodeRequest, messageId)
        } catch (e: CaptchaException) {
            throw AwaitCaptchaException(source)
        }
    }

    override suspend fun sendPushCode(request: PushCodeRequest): SendCodeResponse? {
        return try {
            val sendCodeRequest = SendCodeRequest.Push(request.phone)
            val pushResponse = apiScope
                .getApiProvider()
                .provide()
                .getAnalytics()
                .sendPush(request.login, request.phone)
            // A null push response makes the whole function return null before any response is
            // built.
            SendCodeResponse(sendCodeRequest, pushResponse ?: return null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The token passes through solbeTor, then the user is resolved with the WITH_SMS last-login
     * type, the given loginBy and true as the final argument.
     */
    suspend fun handleUserLogin(token: String, loginBy: LoginBy): User =
        postLoginHandler.resolveUser(LastLogin.Type.WITH_SMS, loginApiWrapper.solbeTor(token), loginBy, true)
}
