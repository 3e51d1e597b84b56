/*
 * Holds four UI settings: theme, navigation style, compact mode and match card type. Each has a
 * setter, a direct getter and a StateFlow for observing changes, so callers can read a value once
 * or collect its updates.
 */
package app.livechat2

import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import kotlinx.coroutines.flow.StateFlow

interface UiSettingsStorage {
    fun setTheme(theme: UITheme)
    fun getTheme(): UITheme
    fun themeFlow(): StateFlow<UITheme>

    fun setNavigationStyle(style: UINavigationStyle)
    fun getNavigationStyle(): UINavigationStyle
    fun navigationStyleFlow(): StateFlow<UINavigationStyle>

    fun setCompactMode(compact: Boolean)
    fun isCompactMode(): Boolean
    fun compactModeFlow(): StateFlow<Boolean>

    fun setMatchCardType(matchCardType: UIMatchCardType)
    fun getMatchCardType(): UIMatchCardType
    fun matchCardTypeFlow(): StateFlow<UIMatchCardType>
}
