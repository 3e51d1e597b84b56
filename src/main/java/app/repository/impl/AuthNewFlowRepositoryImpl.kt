/*
 * Registers a new account from a phone order and completes the sign-in that follows. registerOrder
 * reads the captcha setting and resolves the promo code into a token. It then creates the order
 * through the SMS auth API and logs in with the token that comes back. After login it reports
 * completion, passes the login and promo code to the promo code repository, clears the common
 * stored token, and runs identification's post-register step last. An exception at any step stops
 * the steps after it.
 */
package app.repository.impl

import app.analytics2.RegistrationAfterErrorSuccessEvent
import app.analytics2.RegistrationCompletedEvent
import app.analytics3.CompositeReport
import app.config.SettingsStore
import app.api.ApiScope
import app.storage.AuthInfoStorage
import app.storage.CommonStorageImpl
import app.storage.NotificationsStatusStorage
import app.storage.PhoneRegistrationErrorStorageImpl
import com.welteza.app.model.AuthCredential
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import com.welteza.app.model.LoginBy
import com.welteza.app.model.RegOrder
import com.welteza.app.model.betCurrency

class AuthNewFlowRepositoryImpl(
    apiScope: ApiScope,
    authNewStorage: AuthInfoStorage,
    notificationsStorage: NotificationsStatusStorage,
    private val appReport: CompositeReport,
    override val commonStorage: CommonStorageImpl,
    override val authNewRepository: AuthNewRepositoryImpl,
    private val promoCodeResolver: PromoCodeResolverImpl,
    private val registrationStorage: PhoneRegistrationErrorStorageImpl,
    private val remoteSettingsGetter: SettingsStore,
    private val faPromoCodeRepository: FaPromoCodeRepositoryImpl,
    private val identificationRepository: IdentificationRepositoryImpl,
) : BaseAuthNewFlowRepository(
    apiScope = apiScope,
    commonStorage = commonStorage,
    authNewStorage = authNewStorage,
    authNewRepository = authNewRepository,
    notificationsStorage = notificationsStorage
) {
    override suspend fun registerOrder(sessionId: String, order: RegOrder, sessionKey: String) {
        // The captcha check result is passed to createOrder as a flag; it does not block
        // registration here.
        val captchaDoneFlag = remoteSettingsGetter.getLocaleConfig().authSettings.captchaSettings.check()

        val smsApi = getSmsAuthApi()
        val promoCodeToken = promoCodeResolver.refreshToken(order.promoCode)
        val token = smsApi.createOrder(
            sessionId,
            order.email,
            order.phoneModel.cleanPhone,
            captchaDoneFlag,
            order.password,
            promoCodeToken,
            sessionKey,
            null,
            order.offerVersion,
            order.dateOfBirthMs,
            order.agreementVersion,
        )

        // The token from createOrder logs the user in by phone and SMS, and the returned user
        // supplies the login and currency for the events below.
        val user = authNewRepository.loginBy(token, LoginBy.PHONE_AND_SMS, true, AuthCredential.PHONE(order.phoneModel))

        appReport.onReportReady(RegistrationCompletedEvent(user.info.login, user.betCurrency.code, order.promoCode))
        faPromoCodeRepository.onResult(user.info.login, order.promoCode)
        commonStorage.clearToken()

        order.phoneModel.cleanPhone.also { phone ->
            if (registrationStorage.contains(phone)) {
                appReport.onReportReady(RegistrationAfterErrorSuccessEvent(phone = order.phoneModel.cleanPhone, email = order.email))
                registrationStorage.add(phone)
            }
        }

        identificationRepository.postRegister(user, order.dateOfBirthMs)
    }
}
