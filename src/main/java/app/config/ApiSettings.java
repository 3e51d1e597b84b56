package app.config;

import app.settings.AllGamesSettings;
import app.settings.BetaTestSettings;
import app.settings.EmergencyNavCmds;
import app.settings.HomeSettings;
import app.settings.InfoSettings;
import app.settings.JsCheckerSettings;
import app.settings.LogSettings;
import app.settings.MarketLayoutSettings;
import app.settings.MenuSettings;
import app.settings.PaymentSettings;
import app.settings.RegisterSettings;
import app.settings.SecuritySettings;
import app.settings.UpdateSettings;
import app.settings.ZalriTix;
import com.welteza.app.model.ApiSign;

/**
 * The remote settings getter that the app reads everywhere (SettingsStore in Koin). The getters of
 * SettingsProvider, declared here in Java so that Kotlin callers may read them as properties too.
 */
public interface ApiSettings {
    ApiSign getApiSign();
    UpdateSettings getSessionConfig();
    MarketLayoutSettings getNetworkConfig();
    PaymentSettings getStorageConfig();
    LogSettings getCacheConfig();
    JsCheckerSettings getAuthConfig();
    MenuSettings getUserConfig();
    AllGamesSettings getPaymentConfig();
    InfoSettings getLocaleConfig();
    HomeSettings getFeatureConfig();
    UpdateSettings.ApkSettings getTrackingConfig();
    EmergencyNavCmds getNotificationConfig();
    RegisterSettings getRoutingConfig();
    SecuritySettings getDisplayConfig();
    ZalriTix getSecurityConfig();
    app.settings.ApiSettings getAnalyticsConfig();
    BetaTestSettings getBillingConfig();
}
