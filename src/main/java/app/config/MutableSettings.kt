/*
 * Declares the write side of the app's settings: one setter per settings type, each replacing a
 * single stored value, plus putStoreOverride, which records store-specific settings keyed by store
 * type. SettingsStore implements it, and the getters it also implements return whatever these
 * setters last stored.
 */
package app.config

import app.settings.AllGamesSettings
import app.settings.ApiSettings
import app.settings.ZalriTix
import app.settings.BetaTestSettings
import app.settings.EmergencyNavCmds
import app.settings.HomeSettings
import app.settings.InfoSettings
import app.settings.JsCheckerSettings
import app.settings.LogSettings
import app.settings.MarketLayoutSettings
import app.settings.MenuSettings
import app.settings.PaymentSettings
import app.settings.RegisterSettings
import app.settings.SecuritySettings
import app.settings.UpdateSettings

interface MutableSettings {
    fun setMainConfig(settings: ApiSettings)
    fun setUserConfig(settings: ZalriTix)
    fun setFallbackApiSign(settings: SecuritySettings)
    fun setLocaleConfig(settings: MenuSettings)
    fun setDefaultStore(settings: UpdateSettings.ApkSettings)
    fun setPaymentConfig(settings: HomeSettings)
    fun setAnalyticsConfig(settings: InfoSettings)
    fun setSocialConfig(settings: EmergencyNavCmds)
    fun setNetworkConfig(settings: AllGamesSettings)
    fun setWebConfig(settings: JsCheckerSettings)
    fun setFormConfig(settings: MarketLayoutSettings)
    fun setMainSettings(settings: PaymentSettings)
    fun setLogSettingsOverride(settings: LogSettings)
    fun setLimitsConfig(settings: BetaTestSettings)
    fun setRegisterSettings(settings: RegisterSettings)
    /**
     * Passing null stores a null entry for that store, which SettingsStore.getSessionConfig skips
     * exactly like a store with no entry.
     */
    fun putStoreOverride(store: UpdateSettings.StoreType, storeSettings: UpdateSettings.StoreSettings?)
}
