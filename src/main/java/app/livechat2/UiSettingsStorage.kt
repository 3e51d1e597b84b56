package app.livechat2

import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import r10.t0_2

/**
 * Each setting follows the same set, get and flow triple: theme, navigation style, compact mode
 * and match card type.
 */
interface UiSettingsStorage {
    fun setTheme(theme: UITheme)
    fun getTheme(): UITheme
    fun themeFlow(): t0_2<UITheme>

    fun setNavigationStyle(style: UINavigationStyle)
    fun getNavigationStyle(): UINavigationStyle
    fun navigationStyleFlow(): t0_2<UINavigationStyle>

    fun setCompactMode(compact: Boolean)
    fun isCompactMode(): Boolean
    fun compactModeFlow(): t0_2<Boolean>

    fun setMatchCardType(matchCardType: UIMatchCardType)
    fun getMatchCardType(): UIMatchCardType
    fun matchCardTypeFlow(): t0_2<UIMatchCardType>
}
