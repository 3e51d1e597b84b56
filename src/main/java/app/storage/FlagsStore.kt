/*
 * Keeps three boolean settings in SharedPreferences and mirrors each in a MutableStateFlow loaded
 * once at construction, defaulting to false when the key is absent. Each setter writes the
 * preference before updating its flow, and the getters read the flow value rather than
 * preferences.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.FlagsStorage
import app.util.putBoolean2
import kotlinx.coroutines.flow.MutableStateFlow

internal class FlagsStore(
    private val preferences: SharedPreferences,
) : FlagsStorage {

    private val logEnabled = MutableStateFlow(preferences.getBoolean(FLAG_IS_LOG_ENABLED, false))
    private val vibration = MutableStateFlow(preferences.getBoolean(FLAG_SHOW_CLEAN_NETWORK_ERROR, false))
    private val sound = MutableStateFlow(preferences.getBoolean(FLAG_SHOW_ERROR, false))

    override fun getLogEnabledFlow() = logEnabled
    override fun getShowCleanNetworkError() = vibration
    override val alwaysShowErrorFlow = sound

    override fun isNotificationsEnabled(): Boolean = logEnabled.value
    override fun setNotificationsEnabled(value: Boolean) {
        // An unchanged value returns early, so no preference write happens; the vibration and
        // sound setters below write on every call.
        if (logEnabled.value == value) return
        preferences.putBoolean2(FLAG_IS_LOG_ENABLED, value)
        logEnabled.value = value
    }

    override fun isVibrationEnabled(): Boolean = vibration.value
    override fun setVibrationEnabled(value: Boolean) {
        // apply() queues the write asynchronously, and assigning an equal value to the StateFlow
        // emits nothing to collectors.
        preferences.edit().putBoolean(FLAG_SHOW_CLEAN_NETWORK_ERROR, value).apply()
        vibration.value = value
    }

    override fun isSoundEnabled(): Boolean = sound.value
    override fun setSoundEnabled(value: Boolean) {
        preferences.edit().putBoolean(FLAG_SHOW_ERROR, value).apply()
        sound.value = value
    }

    companion object {
        private const val FLAG_IS_LOG_ENABLED = "flag_isLogEnabled"
        private const val FLAG_SHOW_CLEAN_NETWORK_ERROR = "flag_showCleanNetworkError"
        private const val FLAG_SHOW_ERROR = "flag_alwaysShowErrorWhenAddToCoupon"
    }
}
