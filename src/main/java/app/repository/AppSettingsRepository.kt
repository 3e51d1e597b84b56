package app.repository

import r10.t0_2

/**
 * The last update time is a Long that is read and written synchronously.
 */
interface AppSettingsRepository {
    fun getSettingsFlow(): t0_2<*>
    fun getLastUpdateTime(): Long
    fun setLastUpdateTime(maxMedianScaledDistance: Long)
    fun setLanguage(newTo: String)
    fun getThemeFlow(): t0_2<*>
}
