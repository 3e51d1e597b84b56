/*
 * Stores identity-check progress for the signed-in user in four places. A step lives in
 * SharedPreferences, mirrored in a StateFlow. A per-login flag lives in preferences with a
 * one-entry memory cache, and an order object is kept as JSON in a per-login file. The time of the
 * last check is held only in memory. Per-login keys come from buildUserKey with ONLY_LOGIN; when
 * that returns null, writes are skipped and reads return defaults.
 */
package app.storage

import android.app.Application
import android.content.SharedPreferences
import app.livechat2.PassportIdentStorage
import app.livechat2.UserKeyBuilder
import app.repository.UserRepository2
import app.repository.getUser
import app.util.putBoolean2
import app.util.putInt2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import com.welteza.app.model.GetKeyStrategy
import com.welteza.app.model.IxberixIdentStep
import com.welteza.app.model.DalriDexIdentOrder
import java.io.File

class PassportIdentStorageImpl(
    private val application: Application,
    private val preferences: SharedPreferences,
    private val userRepository: UserRepository2
) : UserKeyBuilder(), PassportIdentStorage {

    /**
     * Read once, at construction; 0 is passed to getById when no step was saved.
     */
    private val ixberixStepState = MutableStateFlow(IxberixIdentStep.getById(preferences.getInt("iv2s_ixberix_step", 0)))

    override fun getStep(): IxberixIdentStep = ixberixStepState.value

    override fun setStep(value: IxberixIdentStep) {
        // Only a changed step updates the flow and writes the preference.
        if (ixberixStepState.value != value) {
            ixberixStepState.value = value
            preferences.putInt2(
                key = "iv2s_ixberix_step",
                value = value.id
            )
        }
    }

    override fun markSubmitted() {
        setStep(IxberixIdentStep.STEP_1)
    }

    override fun reset() {
        val key = buildUserKey("iv2s_expired_passport_dialog_was_shown", GetKeyStrategy.ONLY_LOGIN)
        // Writes true unless the cache already holds true for this same key. For example, with
        // cache ("k", true) and key "k", nothing is written.
        if (key != null && expiredDialogShown?.takeIf { (k, value) -> k == key && value } == null) {
            expiredDialogShown = key to true
            preferences.putBoolean2(key = key, value = true)
        }
    }

    override fun isStepCompleted(): Boolean {
        // With no key this returns true. A cache hit for the same key returns the cached value.
        // Otherwise the preference is read, defaulting to false, and cached.
        val key = buildUserKey("iv2s_expired_passport_dialog_was_shown", GetKeyStrategy.ONLY_LOGIN)
        return if (key != null) {
            val next = expiredDialogShown
            if (next == null || next.first != key) {
                val value = preferences.getBoolean(key, false)
                expiredDialogShown = key to value
                value
            } else {
                next.second
            }
        } else {
            true
        }
    }

    /**
     * A one-entry cache of login key to flag value, replaced whenever the key changes. reset
     * updates it together with the preference, so they agree while only this instance writes.
     */
    private var expiredDialogShown: Pair<String, Boolean>? = null

    override fun setOrder(dalriDexIdentOrder: DalriDexIdentOrder) {
        // A null or blank key skips the write.
        buildUserKey("iv2s_order", GetKeyStrategy.ONLY_LOGIN)?.also { key ->
            if (!key.isBlank()) {
                try {
                    val json = Json.encodeToString(DalriDexIdentOrder.serializer(), dalriDexIdentOrder)
                    // The key itself is used as the file name inside filesDir.
                    File(application.filesDir, key).writeText(json)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun getOrder(): DalriDexIdentOrder {
        // Without a key there is no file to read, so the empty order is returned.
        val key = buildUserKey("iv2s_order", GetKeyStrategy.ONLY_LOGIN)
            ?: return DalriDexIdentOrder.empty
        var order: DalriDexIdentOrder? = null
        if (!key.isBlank()) {
            val file = File(application.filesDir, key)
            if (file.exists()) {
                val json = file.readText()
                if (!json.isBlank()) {
                    order = try {
                        Json.decodeFromString(DalriDexIdentOrder.serializer().nullable, json)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                }
            }
        }
        return order ?: DalriDexIdentOrder.empty
    }

    /**
     * Login paired with the clock time in milliseconds of the last clearStep. It is not persisted,
     * so a new instance starts with no record.
     */
    private var lastUserCheck: Pair<String, Long>? = null

    override fun clearStep() {
        // With no user or login, the previous record is left untouched.
        userRepository.getUser()?.info?.login?.let { login ->
            lastUserCheck = login to System.currentTimeMillis()
        }
    }

    // False only while the same user's last recorded check is within the time limit.
    override fun isSubmitted(): Boolean {
        var isSubmitted = true
        // With no user or login, this returns true and leaves the record as it is.
        userRepository.getUser()?.info?.login?.let { login ->
            lastUserCheck.let {
                when {
                    it == null -> isSubmitted = true
                    // A different login clears the record, so later calls return true without
                    // comparing again.
                    login != it.first -> {
                        lastUserCheck = null
                        isSubmitted = true
                    }
                    // The comparison is strict. After clearStep at 1,000,000 ms, a call at
                    // 1,180,000 still returns false and a call at 1,180,001 returns true.
                    System.currentTimeMillis() > (it.second + SHOW_ATTEMPT_LIMIT_MILLIS) -> {
                        lastUserCheck = null
                        isSubmitted = true
                    }
                    else -> isSubmitted = false
                }
            }
        }
        return isSubmitted
    }

    private companion object {
        /**
         * 180000 ms is three minutes.
         */
        const val SHOW_ATTEMPT_LIMIT_MILLIS = 180000L
    }
}
