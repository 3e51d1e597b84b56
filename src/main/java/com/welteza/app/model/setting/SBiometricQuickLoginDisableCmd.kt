/*
 * Command that turns off biometric quick login by saving a copy of the given QuickLogin with
 * biometricEnabled set to false.
 */
package com.welteza.app.model.setting

import android.app.Activity
import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.QuickLogin

data class SBiometricQuickLoginDisableCmd(private val quickLogin: QuickLogin) : SNavCmd() {
    override val uniqueLabel: String = "Setting. Disable \"Biometric quick login\""

    override fun execute(activity: Activity?) {
        KoinHelper.run {
            // The remotely configured auth flow type picks which storage gets the copy, and the
            // other storage is left as it was.
            when (remoteSettingsGetter.localeConfig.authSettings.resolveAuthFlowType()) {
                AuthFlowType.OLD -> loginStorage.setQuickLogin(quickLogin.copy(biometricEnabled = false))
                AuthFlowType.NEW -> authNewStorage.setQuickLogin(quickLogin.copy(biometricEnabled = false))
            }
        }
    }
}
