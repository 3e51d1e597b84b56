/*
 * Command that applies a chosen strategy of changed coefficient and reports it: execute hands the
 * strategy to zalriTix first, then sends a SettingsChangeEvent with a setting model, the screen
 * and the originating screen.
 */
package com.welteza.app.model.setting

import android.app.Activity

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.StrategyOfChangedCoefficient

import app.analytics2.SettingsChangeEvent

data class SStrategyOfChangedCoefficientCmd(
    private val screen: Screen,
    private val fromScreen: Screen?,
    private val toStrategy: StrategyOfChangedCoefficient,
) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Change \"Strategy of changed coefficient\""

    override fun execute(activity: Activity?) {
        KoinHelper.zalriTix.setStrategy(strategy = toStrategy)

        // The reported setting is built from toStrategy, not read back from zalriTix.
        val setting = SettingsHelper.getSettingModel(strategy = toStrategy)
        KoinHelper.appReport.report(SettingsChangeEvent(setting, screen, fromScreen))
    }
}
