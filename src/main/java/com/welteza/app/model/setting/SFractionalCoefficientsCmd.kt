/*
 * Command for the fractional-coefficients toggle: it hands toValue to gameSettings.setBonusEnabled
 * and then reports a settings-change event whose model comes from
 * SettingsHelper.coefficientUiFormat.
 */
package com.welteza.app.model.setting

import android.app.Activity
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import app.analytics2.SettingsChangeEvent

data class SFractionalCoefficientsCmd(
    private val screen: Screen,
    private val toValue: Boolean,
    private val fromScreen: Screen?
) : SNavCmd() {
    override val uniqueLabel: String = "Setting. Toggle \"Fractional coefficients\""

    override fun execute(activity: Activity?) {
        KoinHelper.run {

            gameSettings.setBonusEnabled(toValue)
            // The event gets both screen and the nullable fromScreen, after the setting has
            // already been saved.
            appReport.onReportReady(
                SettingsChangeEvent(
                    model = SettingsHelper.coefficientUiFormat(toValue),
                    screen = screen,
                    fromScreen = fromScreen
                )
            )
        }
    }
}
