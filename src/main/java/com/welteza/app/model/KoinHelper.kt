/*
 * Gives code that cannot use constructor injection a single place to fetch Koin-registered
 * services, storages and repositories by property access. Each getter declares a local `by
 * inject()` delegate and reads it straight away, so the object itself holds no state and every
 * read performs a fresh lookup keyed by the local variable's declared type. Koin must already be
 * started with a definition for every requested type before any getter is read, because a missing
 * definition only surfaces when that property is first read.
 */
package com.welteza.app.model

import app.analytics.AnalyticsListener
import app.api.ApiScope
import app.config.ApiSettings
import app.contract.ActualContextProvider
import app.contract.AppCoroutineScope
import app.contract.AppLogger
import app.contract.BetCurrencyFormatter
import app.contract.EventsLogActions
import app.contract.StakeExecutor
import app.contract.StringMapper
import deeplink.DeepLinkAnalyzer
import app.language.ConfigService
import app.livechat2.BalanceStorage
import app.livechat2.CheckPasswordStorage
import app.livechat2.CoefficientStrategyStorage
import app.livechat2.CounterStorage
import app.livechat2.FlagsStorage
import app.livechat2.LanguageStorage
import app.livechat2.MessagingTokenStorage
import app.livechat2.ProxyStorage
import app.livechat2.QuickLoginAuthStorage
import app.livechat2.QuickLoginStorage
import app.livechat2.StatusStorage
import app.livechat2.UiSettingsStorage
import app.repository.CountryRepository
import app.repository.LiveChatSession
import app.repository.SessionManager
import app.repository.UserRepository2
import app.repository.impl.CountryInfoProviderImpl
import app.repository.impl.PhoneCountryRepositoryImpl
import app.repository.impl.PhoneCountryRepositoryImpl2
import koin.KoinComponent
import org.koin.core.component.inject

// Every getter resolves its dependency from Koin anew on each access.
object KoinHelper : KoinComponent {
    /**
     * The local delegate is lazy, so the lookup actually happens on the `return` line when the
     * value is first read, not where the delegate is declared; the getter returns whatever that
     * lookup yields.
     */
    val remoteSettingsGetter: ApiSettings
        get() {
            val remoteSettingsGetter: ApiSettings by inject()
            return remoteSettingsGetter
        }
    val userRepository: UserRepository2
        get() {
            val userRepository: UserRepository2 by inject()
            return userRepository
        }
    val deviceUUIDProvider: DeviceUUIDProvider
        get() {
            val deviceUUIDProvider: DeviceUUIDProvider by inject()
            return deviceUUIDProvider
        }
    val htmlCache: StringMapper
        get() {
            val htmlCache: StringMapper by inject()
            return htmlCache
        }
    /**
     * Returns a CounterStorage even though the property name suggests otherwise. This object keeps
     * no reference, so whether repeated reads return the same instance depends on how the module
     * defines CounterStorage (single or factory).
     */
    val ABTestRepository: CounterStorage
        get() {
            val abTestRepository: CounterStorage by inject()
            return abTestRepository
        }

    val betaTestRepository: SessionManager
        get() {
            val betaTestRepository: SessionManager by inject()
            return betaTestRepository
        }
    /**
     * Three getters expose CountryRepository but each resolves a different concrete class, so
     * callers pick an implementation by choosing the property.
     */
    val authPhoneHelper: CountryRepository
        get() {
            // The lookup key is the concrete PhoneCountryRepositoryImpl, not CountryRepository. A
            // module that registers this class only under the interface type would not satisfy
            // this lookup; the value is widened to CountryRepository on return.
            val authPhoneHelper: PhoneCountryRepositoryImpl by inject()
            return authPhoneHelper
        }
    val recoveryPhoneHelper: CountryRepository
        get() {
            // Same pattern keyed by PhoneCountryRepositoryImpl2. Changing the local type here
            // changes which implementation every caller of recoveryPhoneHelper receives.
            val recoveryPhoneHelper: PhoneCountryRepositoryImpl2 by inject()
            return recoveryPhoneHelper
        }
    val regPhoneHelper: CountryRepository
        get() {
            // Keyed by CountryInfoProviderImpl, which must itself be registered in Koin for this
            // read to succeed.
            val regPhoneHelper: CountryInfoProviderImpl by inject()
            return regPhoneHelper
        }
    val appReport: AnalyticsListener
        get() {
            val appReport: AnalyticsListener by inject()
            return appReport
        }
    val commonStorage: MessagingTokenStorage
        get() {
            val commonStorage: MessagingTokenStorage by inject()
            return commonStorage
        }
    val authNewStorage: QuickLoginAuthStorage
        get() {
            val authNewStorage: QuickLoginAuthStorage by inject()
            return authNewStorage
        }
    val loginStorage: QuickLoginStorage
        get() {
            val loginStorage: QuickLoginStorage by inject()
            return loginStorage
        }
    val flagsStorage: FlagsStorage
        get() {
            val flagsStorage: FlagsStorage by inject()
            return flagsStorage
        }
    val betaTestStorage: StatusStorage
        get() {
            val betaTestStorage: StatusStorage by inject()
            return betaTestStorage
        }
    val gameSettings: BalanceStorage
        get() {
            val gameSettings: BalanceStorage by inject()
            return gameSettings
        }
    val languageIdProvider: ConfigService
        get() {
            val languageIdProvider: ConfigService by inject()
            return languageIdProvider
        }
    val techInfoRepository: LiveChatSession
        get() {
            val techInfoRepository: LiveChatSession by inject()
            return techInfoRepository
        }
    /**
     * ShareTechInfoExecutor, like DeviceUUIDProvider and CustomLinkify, needs no import because it
     * lives in this package.
     */
    val shareTechInfoExecutor: ShareTechInfoExecutor
        get() {
            val shareTechInfoExecutor: ShareTechInfoExecutor by inject()
            return shareTechInfoExecutor
        }
    val checkPasswordStorage: CheckPasswordStorage
        get() {
            val checkPasswordStorage: CheckPasswordStorage by inject()
            return checkPasswordStorage
        }
    val deepLinkAnalyzer: DeepLinkAnalyzer
        get() {
            val deepLinkAnalyzer: DeepLinkAnalyzer by inject()
            return deepLinkAnalyzer
        }
    val customLinkify: CustomLinkify
        get() {
            val customLinkify: CustomLinkify by inject()
            return customLinkify
        }
    val apiScope: ApiScope
        get() {
            val apiScope: ApiScope by inject()
            return apiScope
        }
    /**
     * Resolves an AppCoroutineScope; the value comes from whatever definition the module provides,
     * and nothing here manages its lifecycle.
     */
    val globalLogActions: AppCoroutineScope
        get() {
            val globalLogActions: AppCoroutineScope by inject()
            return globalLogActions
        }
    val logger: AppLogger
        get() {
            val logger: AppLogger by inject()
            return logger
        }
    val eventsLogActions: EventsLogActions
        get() {
            val eventsLogActions: EventsLogActions by inject()
            return eventsLogActions
        }
    val languageSettings: LanguageStorage
        get() {
            val languageSettings: LanguageStorage by inject()
            return languageSettings
        }
    val UISettings: UiSettingsStorage
        get() {
            val uiSettings: UiSettingsStorage by inject()
            return uiSettings
        }
    /**
     * Keyed by CoefficientStrategyStorage; the property name zalriTix is part of the public
     * surface, so callers reference it as written.
     */
    val zalriTix: CoefficientStrategyStorage
        get() {
            val zalriTix: CoefficientStrategyStorage by inject()
            return zalriTix
        }
    val stakeExecutor: StakeExecutor
        get() {
            val stakeExecutor: StakeExecutor by inject()
            return stakeExecutor
        }
    val currenciesHelper: BetCurrencyFormatter
        get() {
            val currenciesHelper: BetCurrencyFormatter by inject()
            return currenciesHelper
        }

    /**
     * Each read goes back to Koin, so a caller that stores the returned ProxyStorage keeps that
     * instance, while a caller that reads the property again gets whatever the definition yields
     * at that moment.
     */
    val proxySettings: ProxyStorage
        get() {
            val proxySettings: ProxyStorage by inject()
            return proxySettings
        }

    /**
     * Last lookup in the object. A new dependency follows the same shape: declare a getter,
     * declare a typed local `by inject()`, and return it, with the matching definition added to a
     * Koin module.
     */
    val actualContextProvider: ActualContextProvider
        get() {
            val actualContextProvider: ActualContextProvider by inject()
            return actualContextProvider
        }

}
