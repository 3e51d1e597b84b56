/*
 * Sets up the app once per main process: dependency injection, locale handling, deep link
 * tracking, then the metrics, attribution and push SDKs. In any other process it only clears a
 * feature flag and stops. Later steps depend on earlier ones. The activity tracker registered last
 * is fetched from the Koin graph started first. The attribution callback reuses the deep link
 * tracker instance.
 */
package com.welteza.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import androidx.multidex.MultiDexApplication

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.internal.measurement.p6_2
import model.Language
import com.onesignal.f5_2
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.push.YandexMetricaPush

import locale.ActivityCallbacks
import locale.ActivityLocaleApplier
import locale.ComponentCallbacksAdapter
import locale.ConfigurationChangeHandler
import locale.Lingver
import localestore.DefaultLocaleStore

import app.contract.ActivityDeepLinkTracker
import app.deeplink.AttributionCallback
import app.impl.ActivityTracker
import app.startup.SdkInitializer
import app.uicore.FeatureFlags
import app.di.AppModule
import app.di.AppModules2
import app.di.AppModules5
import app.di.AppModules6
import app.di.AppModules7
import app.di.AppModules8
import app.di.AppModules9
import app.di.DependencyModules
import app.di.DiModules

import java.util.Locale

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class BaseApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        // On API 28 and above the platform reports the name directly. Older versions search
        // running processes for this pid and return null if none matches, which then counts as a
        // non-main process.
        fun getCurrentProcessName() : String? {
            val pid = Process.myPid()

            return if (android.os.Build.VERSION.SDK_INT >= 28) {
                Application.getProcessName()
            } else {
                (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                    ?.runningAppProcesses
                    ?.firstOrNull { it?.pid == pid }
                    ?.processName
            }
        }

        // The main process carries the package name, so any other name, or null, ends setup here.
        val isIncorrectProcess = packageName != getCurrentProcessName()
        if (isIncorrectProcess) {
            FeatureFlags.forceDebug = false
            return
        }
        FeatureFlags.forceDebug = true

        // Koin is started first because the ActivityTracker lookup at the end of onCreate needs
        // its container.
        val koinApplication = startKoin {
            androidContext(this@BaseApplication)
            modules(
                listOf(
                    AppModules9.appModule,
                    AppModules5.dataModule,
                    DependencyModules.module,
                    DiModules.module,
                    AppModule.module,
                    *AppModules6.modules.toTypedArray(),
                    *AppModules8.modules.toTypedArray(),
                    *AppModules2.modules.toTypedArray(),
                    *AppModules7.modules.toTypedArray(),
                )
            )
        }

        // init localization
        val defaultLanguage = Language.provideDefaultLanguage().supportedLanguage.defaultPhoneCode
        val store = DefaultLocaleStore(this, Locale(defaultLanguage))
        // Throws IllegalStateException if an instance already exists. Lingver.instance is assigned
        // only at the end of this block, so an exception in between leaves it unset.
        check(Lingver.instance == null) { "Already initialized" }
        val lingver = Lingver(store, p6_2())
        registerActivityLifecycleCallbacks(ActivityCallbacks(ActivityLocaleApplier(lingver)))
        registerComponentCallbacks(ComponentCallbacksAdapter(ConfigurationChangeHandler(lingver, this)))
        // When the store follows the system locale, the locale Lingver reports is used; otherwise
        // the saved locale wins. Either result is written back to the store.
        val locale = if (store.isFollowingSystemLocale()) lingver.locale else store.getLocale()
        store.setLocale(locale)
        p6_2.b(this, locale)
        val appContext = applicationContext
        // The same call is repeated for the application context only when it is a different object
        // from this instance.
        if (appContext != this) {
            p6_2.b(appContext, locale)
        }
        Lingver.instance = lingver

        // init deep links
        val deepLinkSender = ActivityDeepLinkTracker()
        // This same tracker instance is handed to the AppsFlyer attribution callback below.
        registerActivityLifecycleCallbacks(deepLinkSender)
        SdkInitializer.initialize(this)

        // init metrica
        val config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .withCrashReporting(false)
            .build()
        YandexMetrica.activate(this, config)
        YandexMetrica.enableActivityAutoTracking(this)
        YandexMetricaPush.init(this)

        // init app flyer
        val appsFlyerConversionListener = AttributionCallback(deepLinkSender)
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", appsFlyerConversionListener, this)
        AppsFlyerLib.getInstance().start(this)
        AppsFlyerLib.getInstance().setDebugLog(true)

        // init OneSignal
        f5_2.i0 = 1
        f5_2.h0_3 = 1
        f5_2.P("YOUR_ONESIGNAL_APP_ID")
        f5_2.y(this)

        // Registered last, after every SDK above has been initialised.
        registerActivityLifecycleCallbacks(koinApplication.koin.get<ActivityTracker>())
    }
}
