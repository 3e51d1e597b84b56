/*
 * Handles phone-based sign-up: user registration, captcha-backed code sending, choosing between
 * push and SMS codes, and confirming the code. Each network call gets its API component from
 * apiScope. After registration or code confirmation, the method hands off to the login repository
 * to finish sign-in. Code delivery reads the last stored auth info, the messaging token and the
 * notification flag together to decide whether a push code is worth trying.
 */
package app.repository.impl

import com.welteza.app.model.AuthCredential
import com.welteza.app.model.Captcha
import com.welteza.app.model.LoginBy
import com.welteza.app.model.MsgToken
import com.welteza.app.model.PhoneModel
import com.welteza.app.model.SendCodeResult
import com.welteza.app.model.SendCodeType
import com.welteza.app.model.defaultAuthParams
import app.repository.AuthRepository
import app.repository.LoginRepository
import app.api.ApiScope
import app.api.ApiScope as ApiScopeImpl
import app.livechat2.MessagingTokenStorage as CommonStorage
import app.livechat2.QuickLoginAuthStorage
import app.livechat2.ToggleFlowStorage
import app.storage.CommonStorageImpl
import app.storage.AuthInfoStorage as QuickLoginAuthStorageImpl
import app.storage.NotificationsStatusStorage as ToggleFlowStorageImpl
import kotlin.coroutines.cancellation.CancellationException

/**
 * The constructor takes implementation types but keeps them as interface-typed protected
 * properties; commonStorage and authNewRepository are open, so subclasses can replace them.
 */
abstract class BaseAuthNewFlowRepository(
    apiScope: ApiScopeImpl,
    commonStorage: CommonStorageImpl,
    authNewStorage: QuickLoginAuthStorageImpl,
    authNewRepository: AuthNewRepositoryImpl,
    notificationsStorage: ToggleFlowStorageImpl
) : AuthRepository {

    protected val apiScope: ApiScope = apiScope
    protected open val commonStorage: CommonStorage = commonStorage
    protected val authNewStorage: QuickLoginAuthStorage = authNewStorage
    protected open val authNewRepository: LoginRepository = authNewRepository
    protected val notificationsStorage: ToggleFlowStorage = notificationsStorage

    override suspend fun signUpWithPhone(
        firstName: String,
        password: String,
        phoneModel: PhoneModel,
        login: String,
    ) {
        val appComponent = apiScope.apiCall().provide()
        // If registration throws, the exception propagates and no login is attempted.
        appComponent.userApi.registerUser(
            firstName,
            phoneModel.cleanPhone,
            password,
            login
        )
        val authParams = defaultAuthParams
        val authCredential = AuthCredential.PHONE(phoneModel)
        // After registering, logs in by login name with the default parameters and a phone
        // credential.
        authNewRepository.loginWithParams(login, authParams, authCredential)
    }

    override suspend fun solveCaptcha(
        captcha: Captcha?,
        text: String,
        phoneModel: PhoneModel,
    ): String {
        // Sends the typed captcha text along with the captcha's ids and tokens; a null captcha
        // sends nulls for all three.
        return getSmsAuthApi().sendCode(
            phoneModel.cleanPhone,
            captcha?.hsmAppId,
            text,
            captcha?.gsmToken,
            captcha?.hsmToken,
        )
    }

    // Prefers a push code when the phone matches the last login and push delivery is available; otherwise sends an SMS.
    override suspend fun sendRegistrationCode(captcha: Captcha?, phoneModel: PhoneModel): SendCodeResult {
        val currentAuthInfo = authNewStorage.getLastAuthInfo()

        // Only a previous phone credential can enable push; an email, a login or no stored record
        // leaves this null, which forces SMS.
        val lastPhoneModel = when (val authCredential = currentAuthInfo?.authCredential) {
            is AuthCredential.PHONE -> authCredential.phoneModel
            is AuthCredential.EMAIL, is AuthCredential.LOGIN, null -> null
        }

        val msgToken = commonStorage.getMsgToken()
        // All four checks must pass: for example, the same phone with a non-Gms token still goes
        // to SMS.
        if (phoneModel == lastPhoneModel &&
            currentAuthInfo != null &&
            notificationsStorage.isEnabled() &&
            msgToken is MsgToken.GmsMsgToken
        ) {
            // A null result from sendPushCode falls through to the SMS path.
            sendPushCode(currentAuthInfo.login, phoneModel)?.also { return it }
        }

        return sendSmsCode(captcha, phoneModel)
    }

    override suspend fun confirmPhone(
        sessionId: String,
        smsCode: String,
        phoneModel: PhoneModel,
    ) {
        // The session id, phone and entered code are exchanged for a token, which then completes
        // login by phone and SMS.
        val token = getSmsAuthApi().checkCode(
            sessionId,
            phoneModel.cleanPhone,
            smsCode,
        )
        authNewRepository.loginBy(token, LoginBy.PHONE_AND_SMS, true, AuthCredential.PHONE(phoneModel))
    }

    suspend fun getSmsAuthApi() = apiScope.apiCall().provide().smsAuthApi

    // Returns null when the push code could not be sent.
    private suspend fun sendPushCode(login: String, phoneModel: PhoneModel): SendCodeResult? {
        return try {
            val apiComponent = apiScope.getApiProvider().provide()
            val authorizationApi = apiComponent.getAnalytics()
            val code = authorizationApi.sendPush(login, phoneModel.cleanPhone)
            SendCodeResult(
                messageId = code ?: return null,
                sendCodeType = SendCodeType.PUSH
            )
        } catch (e: CancellationException) {
            throw e
        } catch (ignore: Throwable) {
            null
        }
    }

    private suspend fun sendSmsCode(captcha: Captcha?, phoneModel: PhoneModel): SendCodeResult {
        // Unlike solveCaptcha, no captcha text is sent here, only the captcha's ids and tokens.
        val code = getSmsAuthApi().sendCodeSimple(
            phoneModel.cleanPhone,
            captcha?.hsmAppId,
            captcha?.gsmToken,
            captcha?.hsmToken,
        )
        return SendCodeResult(code, SendCodeType.SMS)
    }
}
