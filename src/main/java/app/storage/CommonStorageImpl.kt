/*
 * Keeps push-messaging state in SharedPreferences: cached FCM and HMS tokens, a generated install
 * id, a registration promo code and timestamped ip info. Token reads check Google services first,
 * then Huawei services. They return the cached value and, when nothing is cached, start a
 * background refresh on this class's own coroutine scope. The fetch methods instead request a
 * fresh token and fall back to the cache. Each successful request is written back through
 * setMsgToken, so later cached reads see it. Ip info is returned only while all four stored fields
 * exist and the entry has not expired; expired entries are wiped.
 */
package app.storage

import android.app.Application
import android.content.SharedPreferences
import app.contract.AppLogger
import app.ipinfo.IpInfo
import app.livechat2.MessagingTokenStorage
import app.util.AndroidUtils
import app.util.Function1SuccessListener
import app.util.ResumeOnCancelListener
import app.util.ResumeOnFailureListener
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.welteza.app.model.IS_QA
import com.welteza.app.model.MsgToken
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CommonStorageImpl(
    private val logger: AppLogger,
    private val application: Application,
    private val preferences: SharedPreferences
) : CoroutineScope, MessagingTokenStorage {

    /**
     * The SupervisorJob keeps one failed background token request from cancelling the scope, so
     * later launches from getMsgToken still run; all this work runs on Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    /**
     * This is read once, at construction. On first use a random UUID is generated and stored, so
     * the same id comes back across restarts for as long as the preferences survive.
     */
    private val fcmInstallId: String = preferences.getString(KEY_CS_FCM_INSTALL_ID, null) ?: run {
        val id = UUID.randomUUID().toString()
        preferences.edit().putString(KEY_CS_FCM_INSTALL_ID, id).apply()
        id
    }

    /**
     * Never waits on the network. It returns the cached token for the first available service, or
     * null when neither service is available or nothing is cached yet.
     */
    override fun getMsgToken(): MsgToken? {
        return if (AndroidUtils.isGmsAvailable(application)) {
            val msgToken = preferences.getString(KEY_FCM_TOKEN, null)?.let(MsgToken::GmsMsgToken)
            if (msgToken == null) {
                // No cached token yet: request one in the background, the caller gets null this time.
                launch { getFcmTokenSyncAndSave() }
            }
            msgToken
        } else if (AndroidUtils.isHuaweiServicesAvailable(application)) {
            val msgToken = preferences.getString(KEY_HMS_TOKEN, null)?.let(MsgToken::HmsMsgToken)
            if (msgToken == null) {
                // No cached token yet: request one in the background, the caller gets null this time.
                launch { getHmsTokenSync() }
            }
            msgToken
        } else {
            null
        }
    }

    /**
     * On devices where Google services are available, this returns the FCM token through
     * fetchToken; Huawei is used only when Google services are not.
     */
    override suspend fun fetchHmsToken(): MsgToken? {
        return if (AndroidUtils.isGmsAvailable(application)) {
            fetchToken()
        } else if (AndroidUtils.isHuaweiServicesAvailable(application)) {
            getHmsMsgToken()
        } else {
            null
        }
    }

    override suspend fun fetchToken(): MsgToken.GmsMsgToken? {
        // Prefers a freshly requested token, falls back to the cached one
        return getFcmTokenSyncAndSave()
            ?: preferences.getString(KEY_FCM_TOKEN, null)?.let(MsgToken::GmsMsgToken)
    }

    /**
     * Returns the persisted install id from fcmInstallId, not a messaging token.
     */
    override fun getFcmToken(): String = fcmInstallId

    /**
     * Only the key matching the token's subtype is written; the other service's cached token stays
     * as it was.
     */
    override fun setMsgToken(token: MsgToken) {
        preferences.edit()
            .apply { if (token is MsgToken.GmsMsgToken) putString(KEY_FCM_TOKEN, token.value) }
            .apply { if (token is MsgToken.HmsMsgToken) putString(KEY_HMS_TOKEN, token.value) }
            .apply()
    }

    /**
     * Stores the value under the registration promo code key; clearToken removes that same key and
     * leaves the cached tokens untouched.
     */
    override fun setFcmToken(promoCode: String) {
        preferences.edit().putString(KEY_CS_FCM_REGISTRATION_PROMO_CODE, promoCode).apply()
    }

    fun getRegistrationPromoCode() =
        preferences.getString(KEY_CS_FCM_REGISTRATION_PROMO_CODE, null)

    override fun clearToken() {
        preferences.edit().remove(KEY_CS_FCM_REGISTRATION_PROMO_CODE).apply()
    }

    override fun getPushStatus(): IpInfo? {
        val ip = preferences.getString(KEY_IP, null) ?: return null
        // Returns null if any of the four fields is missing; a timestamp of -1 is the getLong
        // default and counts as missing.
        val timestamp = preferences.getLong(KEY_IP_TIMESTAMP, -1).takeIf { it != -1L } ?: return null
        val sourceJson = preferences.getString(KEY_IP_INFO_SOURCE_JSON, null) ?: return null
        val countryCode = preferences.getString(KEY_IP_INFO_COUNTRY_CODE, null) ?: return null
        val ipInfo = IpInfo(ip, timestamp, sourceJson, countryCode)

        // Stored ip info lives 10 minutes on QA builds and a day otherwise
        val currentTimeMillis = System.currentTimeMillis()
        // Example: a timestamp of 1_000_000 expires after 601_000 on QA and after 87_400_000
        // otherwise. The comparison is strict, so at the exact boundary the entry is still valid.
        val isExpired = if (IS_QA) {
            currentTimeMillis > ipInfo.timestamp + 600_000L
        } else {
            currentTimeMillis > 86_400_000 + ipInfo.timestamp
        }

        return if (isExpired) {
            // delete that
            logger.log("ip info is expired (ts: ${ipInfo.timestamp}), delete that")
            preferences.edit()
                .remove(KEY_IP)
                .remove(KEY_IP_TIMESTAMP)
                .remove(KEY_IP_INFO_SOURCE_JSON)
                .remove(KEY_IP_INFO_COUNTRY_CODE)
                .apply()
            null
        } else {
            logger.log("ip info doesn't expired, return that")
            ipInfo
        }
    }

    override fun setPushStatus(ipInfo: IpInfo) {
        preferences.edit()
            .putString(KEY_IP, ipInfo.ip)
            .putLong(KEY_IP_TIMESTAMP, ipInfo.timestamp)
            .putString(KEY_IP_INFO_SOURCE_JSON, ipInfo.sourceJson)
            .putString(KEY_IP_INFO_COUNTRY_CODE, ipInfo.countryCode)
            .apply()
    }

    /**
     * Suspends until the Firebase token task finishes. Success resumes with the token, while
     * failure and cancellation go to listener objects that hold the continuation. Only a non-null
     * token is cached.
     */
    suspend fun getFcmTokenSyncAndSave(): MsgToken.GmsMsgToken? {
        val task = FirebaseMessaging.getInstance().token
        val token = suspendCoroutine<String?> { continuation ->
            task.addOnSuccessListener(Function1SuccessListener { result: String? -> continuation.resume(result) })
            task.addOnFailureListener(ResumeOnFailureListener(continuation))
            task.addOnCanceledListener(ResumeOnCancelListener(continuation))
        }
        return if (token != null) {
            val msgToken = MsgToken.GmsMsgToken(token)
            setMsgToken(msgToken)
            msgToken
        } else {
            null
        }
    }

    /**
     * A non-suspending variant that tries a fresh Huawei token and falls back to the cached one.
     */
    override fun getHmsMsgToken(): MsgToken.HmsMsgToken? {
        return getHmsTokenSync()
            ?: preferences.getString(KEY_HMS_TOKEN, null)?.let(MsgToken::HmsMsgToken)
    }

    /**
     * Runs synchronously on the caller's thread. It reads the app id from the AGConnect
     * configuration and requests a token for the HCM scope. Any thrown error, including missing
     * configuration, yields null and nothing is saved.
     */
    fun getHmsTokenSync(): MsgToken.HmsMsgToken? {
        val context = application
        return try {
            val agConnectOptions = AGConnectOptionsBuilder().build(context)
            val appId = agConnectOptions.getString("client/app_id")
            val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")

            if (token != null) {
                val msgToken = MsgToken.HmsMsgToken(token)
                setMsgToken(msgToken)
                msgToken
            } else {
                null
            }
        } catch (t: Throwable) {
            null
        }
    }

    companion object {
        private const val KEY_FCM_TOKEN = "cs_fcm_token"
        private const val KEY_HMS_TOKEN = "cs_hms_token"
        private const val KEY_CS_FCM_INSTALL_ID = "cs_install_id"
        private const val KEY_CS_FCM_REGISTRATION_PROMO_CODE = "cs_registration_promo_code"
        private const val KEY_IP = "cs_ip_info_ip"
        private const val KEY_IP_TIMESTAMP = "cs_ip_info_timestamp"
        private const val KEY_IP_INFO_SOURCE_JSON = "cs_ip_info_source_json"
        private const val KEY_IP_INFO_COUNTRY_CODE = "cs_ip_info_country_code"
    }
}
