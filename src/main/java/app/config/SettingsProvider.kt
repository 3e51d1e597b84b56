/*
 * Declares one accessor for each settings object, so callers can read settings without depending
 * on where they come from.
 */
package app.config

import com.welteza.app.model.ApiSign
import app.settings.AllGamesSettings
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

/**
 * Go by each method's return type, not its name, to know which settings object it returns; for
 * example, getSessionConfig returns UpdateSettings.
 */
interface SettingsProvider {
    fun getApiSign(): ApiSign

    fun getSessionConfig(): UpdateSettings
    fun getNetworkConfig(): MarketLayoutSettings
    fun getStorageConfig(): PaymentSettings
    fun getCacheConfig(): LogSettings
    fun getAuthConfig(): JsCheckerSettings
    fun getUserConfig(): MenuSettings
    fun getPaymentConfig(): AllGamesSettings
    fun getLocaleConfig(): InfoSettings
    fun getFeatureConfig(): HomeSettings
    /**
     * Returns the ApkSettings type nested inside UpdateSettings, which is separate from
     * getSessionConfig's result.
     */
    fun getTrackingConfig(): UpdateSettings.ApkSettings
    fun getNotificationConfig(): EmergencyNavCmds
    fun getRoutingConfig(): RegisterSettings
    fun getDisplayConfig(): SecuritySettings
    fun getSecurityConfig(): ZalriTix
    /**
     * ApiSettings is written fully qualified because it is not imported.
     */
    fun getAnalyticsConfig(): app.settings.ApiSettings
    fun getBillingConfig(): BetaTestSettings
}
