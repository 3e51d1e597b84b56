package app.livechat2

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
}
