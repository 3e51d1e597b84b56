/*
 * Turns the stored appearance settings into one view state for the screen and records match card
 * type changes. The theme, match card type and navigation style flows are combined into eight
 * booleans, each true when its setting holds that option, and exposed as LiveData.
 * setMatchCardType compares against the stored value and, only on a real change, reports an
 * analytics event before writing the new type.
 */
package app.appearance

import app.analytics.AnalyticsListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import app.analytics2.SettingsChangeEvent
import kotlinx.coroutines.flow.combine
import app.livechat2.UiSettingsStorage
import app.uicore.BaseViewModel

class AppearanceViewModel(
    val appReport: AnalyticsListener,
    val uiSettings: UiSettingsStorage,
) : BaseViewModel() {

    companion object {

        /**
         * Sent as the source screen in every settings change event this view model reports.
         */
        val screen = Screen.APPEARANCE_SETTINGS
    }

    val delegate = AppearanceViewModelDelegate(this)

    private val mapper = AppearanceMapper()

    /**
     * combine emits once all three flows have emitted, then again on any change. A timeout of 0
     * stops collecting as soon as no observer is active. Example: DARK, COMPACT, BURGER_MENU gives
     * true for the first, third and eighth arguments and false for the rest.
     */
    val viewState: LiveData<AppearanceViewState> = combine(
        uiSettings.themeFlow(),
        uiSettings.matchCardTypeFlow(),
        uiSettings.navigationStyleFlow(),
    ) { uiTheme, uiMatchCardType, uiNavigationStyle ->
        AppearanceViewState(
            uiTheme == UITheme.DARK,
            uiNavigationStyle == UINavigationStyle.BOTTOM_MENU,
            uiNavigationStyle == UINavigationStyle.BURGER_MENU,
            uiTheme == UITheme.LIGHT,
            uiTheme == UITheme.SYSTEM,
            uiMatchCardType == UIMatchCardType.MODERN,
            uiMatchCardType == UIMatchCardType.CLASSIC,
            uiMatchCardType == UIMatchCardType.COMPACT,
        )
    }.asLiveData(context = coroutineContext, timeoutInMs = 0L)

    fun setMatchCardType(uiMatchCardType: UIMatchCardType) {
        val oldMatchCardType = uiSettings.getMatchCardType()

        // When the same type is picked again, nothing is reported or stored.
        if (oldMatchCardType != uiMatchCardType) {
            appReport.onReportReady(
                SettingsChangeEvent(
                    SettingsHelper.getSettingModel(uiMatchCardType),
                    screen,
                    null,
                )
            )

            // Written after the event is reported, so the report still sees the change even if
            // storage then fails.
            uiSettings.setMatchCardType(uiMatchCardType)
        }
    }
}
