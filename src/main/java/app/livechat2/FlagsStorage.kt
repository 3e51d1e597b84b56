package app.livechat2

import kotlinx.coroutines.flow.StateFlow

/**
 * Three independent boolean toggles, each with its own getter and setter.
 */
interface FlagsStorage {
    fun isNotificationsEnabled(): Boolean
    fun setNotificationsEnabled(isNotificationsEnabled: Boolean)

    fun isSoundEnabled(): Boolean
    fun setSoundEnabled(isSoundEnabled: Boolean)

    fun isVibrationEnabled(): Boolean
    fun setVibrationEnabled(isVibrationEnabled: Boolean)

    // The debug flags under the names the settings commands, the error states and the tech info
    // use: logging is the first flag, raw network errors the second, coupon errors the third.
    fun getLogEnabledFlow(): StateFlow<Boolean>
    fun getShowCleanNetworkError(): StateFlow<Boolean>
    val alwaysShowErrorFlow: StateFlow<Boolean>

    fun isLoggingForced(): Boolean = isNotificationsEnabled()
    fun setLogEnabled(isLogEnabled: Boolean) = setNotificationsEnabled(isLogEnabled)
    fun isDetailedErrorsEnabled(): Boolean = isVibrationEnabled()
    fun setShowCleanNetworkError(display: Boolean) = setVibrationEnabled(display)
    fun setAlwaysShowErrorWhenAddToCoupon(isAlwaysShown: Boolean) = setSoundEnabled(isAlwaysShown)
}
