/*
 * Forwards user identity, analytics events and setting-driven user properties to Firebase
 * Analytics and Crashlytics. Construction does the wiring: Crashlytics gets the messaging token as
 * a custom key, the init block sets a signing-certificate digest as the "app_info" property, and
 * two flows are collected in this object's own IO scope. Setting updates go through
 * setSettingModel, which serializes them with a mutex. onUserUpdated and onReportReady call
 * Firebase directly on the caller's thread, and onFlush does nothing.
 */
package app.analytics3

import android.app.Application
import android.content.pm.PackageManager
import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.contract.AppLogger
import app.contract.NullFlows
import app.livechat2.MessagingTokenStorage
import app.repository.DataSourceProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welteza.app.model.SettingModel
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.toTechnicalInformation
import java.security.MessageDigest
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FirebaseReport(
    private val logger: AppLogger,
    application: Application,
    commonStorage: MessagingTokenStorage,
    userPropertiesRepository: DataSourceProvider
) : AnalyticsListener, CoroutineScope {

    /**
     * SupervisorJob keeps a failure in one launched collector from cancelling the other.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * Guards only the property writes made from setSettingModel; the currency write in
     * onUserUpdated does not take it.
     */
    private val mutex = Mutex()
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
    private val crashlytics = FirebaseCrashlytics.getInstance().apply {
        // The token is read once at construction, so later token changes are not reflected in this
        // key.
        setCustomKey("install_id", commonStorage.getFcmToken())
    }

    private suspend fun setSettingModel(settingModel: SettingModel) {
        // Lock and write sit inside runCatching so a failing write is logged and the collector in
        // init keeps receiving settings.
        runCatching {
            mutex.withLock {
                logger.logWithTag("send user properties ${settingModel.key} = ${settingModel.value}", "FIREBASE_DEBUG_TAG")
                firebaseAnalytics.setUserProperty(settingModel.key, settingModel.value)
            }
        }.onFailure { logger.log(it) }
    }

    override fun onUserUpdated(user: User) {
        // The same login is used as the user id in both SDKs.
        val userId = user.info.login
        firebaseAnalytics.setUserId(userId)
        crashlytics.setUserId(userId)
        crashlytics.setCustomKey("additional_tech_info", user.toTechnicalInformation())

        // Stored as the "currency" property and overwritten on every user update.
        val userCurrency = user.betCurrency.code
        firebaseAnalytics.setUserProperty("currency", userCurrency)
    }

    override fun onReportReady(event: AnalyticsEvent) {
        firebaseAnalytics.logEvent(event.name, event.toBundle())
    }

    override fun onFlush() = Unit

    /**
     * Kotlin runs initializers and init blocks in textual order, so this block must stay below
     * firebaseAnalytics and crashlytics or it would use them before they are set.
     */
    init {
        // Reports the SHA fingerprint of the first signing certificate, lowercased, without colons and reversed
        try {
            val packageInfo = application.packageManager.getPackageInfo("com.welteza.app.bet", PackageManager.GET_SIGNATURES)
            val signatures = mutableListOf<String>()
            for (signature in packageInfo.signatures) {
                val digest = MessageDigest.getInstance("SHA")
                digest.update(signature.toByteArray())
                val hexArray = digest.digest()
                val sb = StringBuilder()
                for (i in hexArray.indices) {
                    if (i != 0) sb.append(":")
                    // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff";
                    // the zero pad makes 0x0A read "0a".
                    var appendString = Integer.toHexString(0xFF and hexArray[i].toInt())
                    if (appendString.length == 1) sb.append("0")
                    sb.append(appendString)
                }
                signatures.add(sb.toString())
            }
            // Only the first certificate is used. An empty list gives the first literal, and any
            // exception above gives the second.
            signatures.getOrNull(0)?.lowercase()
                ?.replace(":", "")
                ?.reversed()
                ?: "5172db5a45c3e677c787cd1424ec22c74683834b0"
        } catch (e : Throwable) {
           "5172db5a45c3e677c787cd1424ec22c74683834b1"
        }.let {
            // Receives the result of whichever path the try/catch expression took.
            firebaseAnalytics.setUserProperty("app_info", it)
        }

        // The collector suspends on the mutex for each item, so settings are applied one at a time
        // in emission order.
        userPropertiesRepository.source.onEach { settingModel -> setSettingModel(settingModel as SettingModel) }.launchIn(this)
        // Null values are skipped, and others are stored through toString as "api_url".
        NullFlows.sharedEmptyFlow.onEach { apiUrl ->
            if (apiUrl != null) {
                logger.logWithTag("set api url = $apiUrl", "FIREBASE_DEBUG_TAG")
                crashlytics.setCustomKey("api_url", apiUrl.toString())
            }
        }.launchIn(this)
    }
}
