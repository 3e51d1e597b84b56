/*
 * Command for the changeable-handicaps toggle: it passes toValue to
 * zalriTix.setCoefficientChangeEnabled and reports a settings-change event built by
 * SettingsHelper.betTotalHandicapChange.
 */
package com.welteza.app.model.setting

import android.app.Activity
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import app.analytics2.SettingsChangeEvent

data class SChangeableHandicapsCmd(
    private val screen: Screen,
    private val toValue: Boolean,
    private val fromScreen: Screen?
) : SNavCmd() {
    override val uniqueLabel: String = "Setting. Toggle \"Changeable handicaps\""

    override fun execute(activity: Activity?) {
        KoinHelper.run {

            zalriTix.setCoefficientChangeEnabled(toValue)
            // The event carries both the current screen and the screen the user came from.
            // fromScreen may be null and is forwarded as it is.
            appReport.onReportReady(
                SettingsChangeEvent(
                    model = SettingsHelper.betTotalHandicapChange(toValue),
                    screen = screen,
                    fromScreen = fromScreen
                )
            )
        }
    }
}
