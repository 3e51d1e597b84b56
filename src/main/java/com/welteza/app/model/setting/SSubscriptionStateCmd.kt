/*
 * Command that turns one local subscription on or off and reports it: execute writes the new state
 * to the subscriptions repository first, then builds a setting model for analytics.
 */
package com.welteza.app.model.setting

import android.app.Activity

import com.welteza.app.model.BetKoinHelper
import com.welteza.app.model.ZalriTixHelper
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.LocalSubscription
import com.welteza.app.model.Screen

import app.analytics2.SettingsChangeEvent

class SSubscriptionStateCmd(
    private val screen: Screen,
    private val toValue: Boolean,
    private val localSubscription: LocalSubscription,
) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Toggle \"Subscription\""

    override fun execute(activity: Activity?) {
        BetKoinHelper.subscriptionsRepository.updateSubscription(
            isActive = toValue,
            type = localSubscription,
        )

        // The copy carries toValue while localSubscription itself keeps its old flag.
        val settingModel = ZalriTixHelper.getSettingModel(subscription = localSubscription.copy(isEnabled = toValue))

        // With a null model no event is sent, but the repository update has already been made.
        if (settingModel != null) {
            KoinHelper.appReport.report(SettingsChangeEvent(model = settingModel, screen = screen, fromScreen = null))
        }
    }
}
