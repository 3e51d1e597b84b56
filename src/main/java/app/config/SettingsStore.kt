/*
 * Holds the app's current settings in memory, serving them through the read interfaces and
 * accepting replacements through MutableSettings. Each field starts from a default in AppConfig,
 * Defaults or a DEFAULT constant and keeps it until its setter is called. Every getter simply
 * returns its field, with three exceptions. getSessionConfig picks among store overrides by which
 * store apps are installed, getDisplayConfig falls back to loading security settings from the
 * application, and getApiSign prefers an enabled sign from ApiSignStorage.
 */
package app.config

import android.app.Application
import android.os.Build
import app.config2.SecuritySettingsLoader
import app.config3.AppConfig
import app.contract.ContextHolder
import app.livechat2.ApiSignStorage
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
import app.util.AndroidUtils
import com.welteza.app.model.ApiSign
import com.welteza.app.model.Defaults
import com.welteza.app.model.Vendor

class SettingsStore(
    val application: Application,
    val obroNoStorage: ApiSignStorage,
) : SettingsProvider, app.config.ApiSettings, MutableSettings {

    /**
     * Wraps the application only to supply the Context that the installed-package checks in
     * getSessionConfig need.
     */
    private val storeChecker = ContextHolder(application)

    /**
     * Each field keeps its default until the matching setter runs; setters and getters are paired
     * by type, not by field name, e.g. setNetworkConfig writes networkSettings, which
     * getPaymentConfig returns.
     */
    private var mainSettings: PaymentSettings              = AppConfig.paymentSettings
    private var networkSettings: AllGamesSettings                 = AppConfig.emptyConfig
    private var socialConfig: EmergencyNavCmds           = AppConfig.webSettings
    private var webConfig: JsCheckerSettings           = AppConfig.bonusSettings
    private var formConfig: MarketLayoutSettings        = AppConfig.registrationSettings
    private var reportConfig: RegisterSettings        = AppConfig.agreementTexts
    private var paymentConfig: HomeSettings        = AppConfig.featureFlags

    private var mainConfig         : ApiSettings          = AppConfig.apiConfig
    private var userConfig    : ZalriTix           = AppConfig.limits
    private var localeConfig           : MenuSettings        = AppConfig.menuConfig
    private var defaultStore           : UpdateSettings.ApkSettings        = UpdateSettings.ApkSettings.DEFAULT
    private var analyticsConfig        : InfoSettings    = AppConfig.zalriTix
    private var logSettings = Defaults.logSettings
    private var networkConfig = BetaTestSettings.DEFAULT

    /**
     * Stays null until setFallbackApiSign is called; while null, getDisplayConfig loads settings
     * from the application on every call instead of reusing a value.
     */
    private var cachedApiSign              : SecuritySettings? = null

    /**
     * Holds the store settings set through putStoreOverride; a store may map to null, which
     * getSessionConfig treats the same as having no entry.
     */
    private val storeOverrides = mutableMapOf<UpdateSettings.StoreType, UpdateSettings.StoreSettings?>()

    override fun getAnalyticsConfig(): ApiSettings = mainConfig
    override fun getPaymentConfig(): AllGamesSettings = networkSettings
    override fun getNetworkConfig(): MarketLayoutSettings = formConfig
    override fun getBillingConfig(): BetaTestSettings = networkConfig
    override fun getNotificationConfig(): EmergencyNavCmds = socialConfig
    override fun getAuthConfig(): JsCheckerSettings = webConfig
    override fun getSecurityConfig(): ZalriTix = userConfig

    // Picks the first store override found among the installed stores, in an order that prefers the device vendor's own store.
    override fun getSessionConfig(): UpdateSettings {
        // Honor and Huawei brands share one ordering, and any brand other than Samsung, Honor or
        // Huawei gets the Play-first order.
        val vendor = when {
            Build.BRAND.equals("samsung", ignoreCase = true) -> Vendor.SAMSUNG
            Build.BRAND.equals("honor", ignoreCase = true) ||
                    Build.BRAND.equals("huawei", ignoreCase = true) -> Vendor.HUAWEI
            else -> Vendor.OTHER
        }

        // A store whose package is not installed is never added to the list below, so its override
        // is ignored even when one exists.
        val isFirstStoreAvail = AndroidUtils.isPackageInstalled(storeChecker.context, "com.android.vending")
        val isGalaxyStoreAvail = AndroidUtils.isPackageInstalled(storeChecker.context, "com.sec.android.app.samsungapps")
        val isAppGalleryAvail = AndroidUtils.isPackageInstalled(storeChecker.context, "com.huawei.appmarket")

        // Example: on a Samsung device with Galaxy Store and Play installed but not AppGallery,
        // the list is [GALAXY_STORE, PLAY_MARKET]; with an override only for PLAY_MARKET, the loop
        // skips GALAXY_STORE and returns the Play settings.
        val nowOrderedStoreTypes = mutableListOf<UpdateSettings.StoreType>().apply {
            when (vendor) {
                Vendor.SAMSUNG -> {
                    if (isGalaxyStoreAvail) add(UpdateSettings.StoreType.GALAXY_STORE)
                    if (isFirstStoreAvail) add(UpdateSettings.StoreType.PLAY_MARKET)
                    if (isAppGalleryAvail) add(UpdateSettings.StoreType.APP_GALLERY)
                }
                Vendor.HUAWEI -> {
                    if (isAppGalleryAvail) add(UpdateSettings.StoreType.APP_GALLERY)
                    if (isFirstStoreAvail) add(UpdateSettings.StoreType.PLAY_MARKET)
                    if (isGalaxyStoreAvail) add(UpdateSettings.StoreType.GALAXY_STORE)
                }
                Vendor.OTHER -> {
                    if (isFirstStoreAvail) add(UpdateSettings.StoreType.PLAY_MARKET)
                    if (isGalaxyStoreAvail) add(UpdateSettings.StoreType.GALAXY_STORE)
                    if (isAppGalleryAvail) add(UpdateSettings.StoreType.APP_GALLERY)
                }
            }
        }

        var nowStoreSettings: UpdateSettings.StoreSettings? = null
        for (st in nowOrderedStoreTypes) {
            val storeSettings = storeOverrides[st]
            if (storeSettings != null) {
                nowStoreSettings = storeSettings
                break
            }
        }

        // If no store app is installed the list is empty, and if no listed store has a non-null
        // override, the settings from setDefaultStore are used.
        return nowStoreSettings ?: defaultStore
    }

    override fun getStorageConfig(): PaymentSettings {
        return mainSettings
    }

    override fun getCacheConfig(): LogSettings = logSettings

    override fun getUserConfig(): MenuSettings = localeConfig

    override fun getRoutingConfig(): RegisterSettings = reportConfig

    override fun setRegisterSettings(settings: RegisterSettings) {
        reportConfig = settings
    }

    override fun getFeatureConfig(): HomeSettings {
        return paymentConfig
    }

    override fun getTrackingConfig(): UpdateSettings.ApkSettings {
        return defaultStore
    }

    override fun getLocaleConfig(): InfoSettings {
        return analyticsConfig
    }

    override fun getDisplayConfig(): SecuritySettings {
        return cachedApiSign ?: SecuritySettingsLoader.loadSettings(application)
    }

    /**
     * The stored sign is used only when its isEnabled flag is set and its apiSign is non-null with
     * both secret and platform non-blank; any failed check drops to getDisplayConfig().apiSign,
     * which may trigger the load described above.
     */
    override fun getApiSign(): ApiSign {
        return obroNoStorage.getApiSign().takeIf {
            fallbackSign -> fallbackSign.isEnabled
        }?.apiSign?.takeIf {
            it.secret.isNotBlank() && it.platform.isNotBlank()
        } ?: getDisplayConfig().apiSign
    }


    override fun setMainConfig(settings: ApiSettings) {
        mainConfig = settings
    }

    override fun setUserConfig(settings: ZalriTix) {
        userConfig = settings
    }

    /**
     * Later getDisplayConfig and getApiSign calls use this value and stop loading from the
     * application.
     */
    override fun setFallbackApiSign(settings: SecuritySettings) {
        cachedApiSign = settings
    }

    override fun setLocaleConfig(settings: MenuSettings) {
        localeConfig = settings
    }

    override fun setDefaultStore(settings: UpdateSettings.ApkSettings) {
        defaultStore = settings
    }

    override fun setPaymentConfig(settings: HomeSettings) {
        paymentConfig = settings
    }

    override fun setAnalyticsConfig(settings: InfoSettings) {
        analyticsConfig = settings
    }

    override fun setSocialConfig(settings: EmergencyNavCmds) {
        socialConfig = settings
    }

    override fun setNetworkConfig(settings: AllGamesSettings) {
        networkSettings = settings
    }

    override fun setWebConfig(settings: JsCheckerSettings) {
        webConfig = settings
    }

    override fun setFormConfig(settings: MarketLayoutSettings) {
        formConfig = settings
    }

    override fun setMainSettings(settings: PaymentSettings) {
        mainSettings = settings
    }

    override fun setLogSettingsOverride(settings: LogSettings) {
        logSettings = settings
    }

    override fun setLimitsConfig(settings: BetaTestSettings) {
        networkConfig = settings
    }

    /**
     * Replaces any earlier entry for the same store; storing null disables that store's override
     * without removing its key from the map.
     */
    override fun putStoreOverride(store: UpdateSettings.StoreType, storeSettings: UpdateSettings.StoreSettings?) {
        storeOverrides[store] = storeSettings
    }
}
