/*
 * Guards the secret fragment with an optional password. Based on the secret settings and the
 * password storage, it runs either a CheckPasswordDialogNavCmd for CheckPasswordToSecret or a
 * SecretNavCmd built with all defaults, passing the activity and args along.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.CheckPasswordToSecret
import com.welteza.app.model.KoinHelper

/**
 * Unlike ScreensWithPasswordNavCmd, this is a class rather than an object, so callers create an
 * instance before executing it.
 */
class SecretWithPasswordNavCmd : AbstractNavCmd() {
    override val zone = Zone.NOT_AUTH
    override val uniqueLabel: String = "Technical information with access by password"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): WasNavCmdExecuted {
        if (activity == null) return false

        val secretSettings = remoteSettingsGetter.localeConfig.secretSettings
        // The password dialog is shown only when the settings require it and the storage asks for it
        val navCmd: AbstractNavCmd = if (secretSettings.needPassword) {
            if (KoinHelper.checkPasswordStorage.hasCheckPassword(CheckPasswordToSecret)) {
                CheckPasswordDialogNavCmd(secretSettings.passwords, CheckPasswordToSecret)
            } else {
                SecretNavCmd()
            }
        } else {
            SecretNavCmd()
        }
        return navCmd.execute(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): WasNavCmdExecuted {
        return executeWithActivity(fragment?.activity, args)
    }
}
