/*
 * Command for the balance-hidden toggle: it passes toValue to UISettings.setCompactMode and then
 * reports a settings-change event built from the same value.
 */
package com.welteza.app.model.setting

import android.app.Activity
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import app.analytics2.SettingsChangeEvent

data class SBalanceHiddenCmd(private val screen: Screen, private val toValue: Boolean) : SNavCmd() {
    override val uniqueLabel: String = "Setting. Toggle \"Balance hidden\""

    override fun execute(activity: Activity?) {
        KoinHelper.run {

            // The value is saved before it is reported, and this event never carries a source
            // screen, since fromScreen is always null.
            UISettings.setCompactMode(toValue)
            appReport.onReportReady(
                SettingsChangeEvent(
                    model = SettingsHelper.displayBalance(toValue),
                    screen = screen,
                    fromScreen = null
                )
            )
        }
    }
}
