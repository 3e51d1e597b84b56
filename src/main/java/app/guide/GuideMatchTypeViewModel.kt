/*
 * Backs the match card type screen by exposing the stored type as three flags through LiveData,
 * and reports a new choice to analytics before saving it.
 */
package app.guide

import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.analytics2.SettingsChangeEvent
import app.livechat2.UiSettingsStorage
import app.uicore.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.UIMatchCardType

class GuideMatchTypeViewModel(
    private val fromScreen: Screen,
    private val appReport: AnalyticsListener,
    private val uiSettings: UiSettingsStorage
) : BaseViewModel() {

    val clock = ClockSource()

    /**
     * Emits a DriveState on each change of the stored type, and the 0L timeout stops collecting as
     * soon as no observer is active.
     */
    val matchType = MatchTypeMapFlow(
        viewModel = this,
        upstream = uiSettings.matchCardTypeFlow(),
    ).asLiveData(coroutineContext, 0L)

    fun setMatchCardType(uiMatchCardType: UIMatchCardType) {
        // Picking the type that is already stored sends no event and writes nothing.
        if (uiSettings.getMatchCardType() == uiMatchCardType) return

        val event = SettingsChangeEvent(
            SettingsHelper.getSettingModel(uiMatchCardType),
            Screen.GUIDE_MATCH_TYPE,
            fromScreen,
        )
        appReport.onReportReady(event)

        uiSettings.setMatchCardType(uiMatchCardType)
    }

}
