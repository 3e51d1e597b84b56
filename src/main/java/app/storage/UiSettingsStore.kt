/*
 * Persists four UI choices in SharedPreferences and exposes each as a MutableStateFlow seeded at
 * construction. Enum values are stored by their name and read back through tryValueOf, falling
 * back to the model defaults when that yields null. Setters skip unchanged values, update the flow
 * first and then save, so collectors see a change before it is written.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.UiSettingsStorage
import app.util.putBoolean2
import app.util.putString2
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import com.welteza.app.model.defaultUIMatchCardType
import com.welteza.app.model.defaultUINavigationStyle
import com.welteza.app.model.defaultUITheme
import kotlinx.coroutines.flow.MutableStateFlow

internal class UiSettingsStore(
    private val preferences: SharedPreferences,
) : UiSettingsStorage {

    private val theme = MutableStateFlow(
        UITheme.tryValueOf(preferences.getString(PK_UI_THEME, null)) ?: defaultUITheme,
    )
    private val matchCardType = MutableStateFlow(
        UIMatchCardType.tryValueOf(preferences.getString(PK_UI_TYPE_SET, null)) ?: defaultUIMatchCardType,
    )
    /**
     * Backs the compact-mode methods; it is stored under the need_hide_balance key and is false
     * when absent.
     */
    private val hideBalance = MutableStateFlow(preferences.getBoolean(PK_NEED_HIDE_BALANCE, false))
    private val navStyle = MutableStateFlow(
        UINavigationStyle.tryValueOf(preferences.getString(PK_NAV_STYLE, null)) ?: defaultUINavigationStyle,
    )

    override fun getTheme(): UITheme = theme.value
    /**
     * The returned flow is the live state, and assigning to it directly changes the value without
     * saving it.
     */
    override fun themeFlow(): MutableStateFlow<UITheme> = theme
    override fun setTheme(value: UITheme) {
        if (theme.value == value) return
        theme.value = value
        // Saving value.name keeps the format that the constructor reads back with tryValueOf.
        preferences.putString2(PK_UI_THEME, value.name)
    }

    override fun getMatchCardType(): UIMatchCardType = matchCardType.value
    override fun matchCardTypeFlow(): MutableStateFlow<UIMatchCardType> = matchCardType
    override fun setMatchCardType(value: UIMatchCardType) {
        if (matchCardType.value == value) return
        matchCardType.value = value
        preferences.putString2(PK_UI_TYPE_SET, value.name)
    }

    // Flips the flag and returns the new value.
    override fun isCompactMode(): Boolean {
        // Each call toggles the stored flag. If it is false, setCompactMode(true) runs and true is
        // returned, and the next call returns false.
        setCompactMode(!hideBalance.value)
        return hideBalance.value
    }
    override fun compactModeFlow(): MutableStateFlow<Boolean> = hideBalance
    override fun setCompactMode(value: Boolean) {
        if (hideBalance.value == value) return
        hideBalance.value = value
        preferences.putBoolean2(PK_NEED_HIDE_BALANCE, value)
    }

    override fun getNavigationStyle(): UINavigationStyle = navStyle.value
    override fun navigationStyleFlow(): MutableStateFlow<UINavigationStyle> = navStyle
    override fun setNavigationStyle(value: UINavigationStyle) {
        if (navStyle.value == value) return
        navStyle.value = value
        preferences.putString2(PK_NAV_STYLE, value.name)
    }

    companion object {
        private const val PK_UI_THEME = "ui_theme_key"
        private const val PK_UI_TYPE_SET = "ui_type_set_key"
        private const val PK_NEED_HIDE_BALANCE = "need_hide_balance"
        private const val PK_NAV_STYLE = "ui_navigation_style_key"
    }
}
