/*
 * Holds a Long timestamp that starts at DateFormats.startOfToday() and a String that starts empty,
 * each in a state flow. lastUpdateTime, getResetFlow and getTimestamp all read the Long flow.
 */
package app.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.repository.AppSettingsRepository
import app.util.DateFormats

/**
 * Repository that provides settings as StateFlows.
 */
class MutableSettingsHolder : AppSettingsRepository {

  override val settingsFlow: MutableStateFlow<Long> = MutableStateFlow(DateFormats.startOfToday())

  private val languageStateFlow = MutableStateFlow("")
  /**
   * This is the same flow object, so setLanguage, themeFlow and getSearchFlow all share one value.
   */
  override val themeFlow: MutableStateFlow<String> = languageStateFlow

  override var lastUpdateTime: Long
    get() = settingsFlow.value
    set(value) { settingsFlow.value = value }

  override fun setLanguage(value: String) {
    languageStateFlow.value = value
  }

  override fun getSearchFlow(): Flow<String> = languageStateFlow

  override fun getResetFlow(): Flow<Long> = settingsFlow

  override fun getTimestamp(): Long = lastUpdateTime

}
