package app.repository

import r10.t0_2

/**
 * The last update time is a Long that is read and written synchronously.
 */
interface AppSettingsRepository : ResultsMatchesFilterRepository {
    val settingsFlow: t0_2<Long>
    var lastUpdateTime: Long
    fun setLanguage(value: String)
    val themeFlow: t0_2<String>
}
