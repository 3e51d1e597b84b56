/*
 * Extends ResultsMatchesFilterRepository with Long and String state flows, a mutable
 * lastUpdateTime and setLanguage.
 */
package app.repository

import kotlinx.coroutines.flow.StateFlow

interface AppSettingsRepository : ResultsMatchesFilterRepository {
    val settingsFlow: StateFlow<Long>
    var lastUpdateTime: Long
    fun setLanguage(value: String)
    val themeFlow: StateFlow<String>
}
