/*
 * Command that deletes the stored quick login by setting it to null in the storage chosen by the
 * auth flow type, then reports a settings-change event.
 */
package com.welteza.app.model.setting

import android.app.Activity
import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import app.analytics2.SettingsChangeEvent

data class SDeleteQuickLoginCmd(private val screen: Screen) : SNavCmd() {
    override val uniqueLabel: String = "Setting. Delete \"Quick login\""

    override fun execute(activity: Activity?) {
        KoinHelper.run {
            // The type is read once and used for both the write and the read-back, so the event
            // comes from the same storage that was cleared.
            val type = remoteSettingsGetter.localeConfig.authSettings.resolveAuthFlowType()
            when (type) {
                AuthFlowType.OLD -> loginStorage.setQuickLogin(null)
                AuthFlowType.NEW -> authNewStorage.setQuickLogin(null)
            }

            appReport.onReportReady(
                SettingsChangeEvent(
                    model = SettingsHelper.getSettingModel(when (type) {
                        AuthFlowType.OLD -> loginStorage.getQuickLogin()
                        AuthFlowType.NEW -> authNewStorage.getQuickLogin()
                    }),
                    screen = screen,
                    fromScreen = null
                )
            )
        }
    }
}
