/*
 * Command for the fast bet toggle: it stores toValue through gameSettings.setRefreshing and
 * reports a settings-change event. Only when the toggle is being enabled does it also open the
 * info dialog through LansaVoInfoNavCmd.
 */
package com.welteza.app.model.setting

import android.app.Activity
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.navCmd.LansaVoInfoNavCmd
import app.analytics2.SettingsChangeEvent
import app.ui.fastbetinfo.LansaVoInfoDialogType

data class SLansaVoCmd(private val screen: Screen, private val toValue: Boolean) : SNavCmd() {
    override val uniqueLabel: String = "Setting. Toggle \"Fast bet\""

    override fun execute(activity: Activity?) {
        KoinHelper.run {

            gameSettings.setRefreshing(toValue)

            appReport.onReportReady(
                SettingsChangeEvent(
                    model = SettingsHelper.lansaVoStatus(toValue),
                    screen = screen,
                    fromScreen = null
                )
            )

            // Показываем информацию о Fast bet, только когда включаем
            if (!toValue) return

            // With no activity the dialog is skipped, but the setting and the report still happen
            // because they run before this step.
            activity?.let {
                // Runs another navigation command directly, with the same screen and the INFO
                // dialog type.
                LansaVoInfoNavCmd(screen, LansaVoInfoDialogType.INFO).execute(it)
            }
        }
    }
}
