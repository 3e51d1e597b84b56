/*
 * Holds the opening screen, the report sink and the settings storage used by the guide dialog, and
 * turns the stored theme and navigation style into a single ZalriTix state for its radio buttons.
 */
package fenvivia

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.welteza.app.model.Screen
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import kotlinx.coroutines.flow.combine
import app.analytics.AnalyticsListener as AppReport
import app.livechat2.UiSettingsStorage
import app.uicore.BaseViewModel

class FenviViaViewModel(
    val fromScreen: Screen,
    val appReport: AppReport,
    val uiSettings: UiSettingsStorage,
) : BaseViewModel() {

    companion object {
        /**
         * Matches the dialog's getScreen and is sent as the screen in each SettingsChangeEvent.
         */
        val guideScreen = Screen.GUIDE_THEME_AND_NAV_STYLE
    }

    val stateHolder = BetaTestViewStateHolder()

    /**
     * Emits once both flows have produced a value and again whenever either changes, with each
     * flag true only for its matching enum value; a timeout of 0 stops collection as soon as no
     * observer is active.
     */
    val viewState: LiveData<ZalriTix?> = combine(
        uiSettings.themeFlow(),
        uiSettings.navigationStyleFlow(),
    ) { uiTheme, uiNavigationStyle ->
        ZalriTix(
            isDark = uiTheme == UITheme.DARK,
            isBottomMenu = uiNavigationStyle == UINavigationStyle.BOTTOM_MENU,
            isBurgerMenu = uiNavigationStyle == UINavigationStyle.BURGER_MENU,
            isLight = uiTheme == UITheme.LIGHT,
            isSystem = uiTheme == UITheme.SYSTEM,
        )
    }.asLiveData(timeoutInMs = 0L)
}
