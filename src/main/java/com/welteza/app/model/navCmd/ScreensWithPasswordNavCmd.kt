/*
 * Chooses how to reach the screens fragment behind an optional password. It reads the screens
 * settings from the remote config and checks the password storage. It then executes either a
 * password dialog command or the command that CheckPasswordToScreens creates, passing the activity
 * and args through unchanged.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.CheckPasswordToScreens
import com.welteza.app.model.KoinHelper

object ScreensWithPasswordNavCmd : AbstractNavCmd() {
    override val zone = Zone.NOT_AUTH
    override val uniqueLabel: String = "Screens with access by password"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): WasNavCmdExecuted {
        // Without an activity nothing is started, and false is returned as the result.
        if (activity == null) return false

        val checkPasswordToScreens = CheckPasswordToScreens
        val screensSettings = remoteSettingsGetter.localeConfig.screensSettings
        // The password dialog is shown only when the settings require it and the storage asks for it
        val navCmd: NavCmd = if (screensSettings.needPassword) {
            if (KoinHelper.checkPasswordStorage.hasCheckPassword(checkPasswordToScreens)) {
                CheckPasswordDialogNavCmd(screensSettings.passwords, checkPasswordToScreens)
            } else {
                checkPasswordToScreens.createNavCmd()
            }
        } else {
            checkPasswordToScreens.createNavCmd()
        }
        return navCmd.execute(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): WasNavCmdExecuted {
        // A null fragment, or one whose activity is null, ends in the same false result.
        return executeWithActivity(fragment?.activity, args)
    }
}
