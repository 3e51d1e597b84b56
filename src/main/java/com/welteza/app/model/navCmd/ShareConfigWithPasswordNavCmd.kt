/*
 * Picks how to reach the config share and runs the chosen command, returning its result. The
 * password dialog, with the configured passwords, is used only when the remote settings require a
 * password and storage holds this check password. Every other case runs the command that
 * CheckPasswordToShareConfig creates.
 */
package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment

import com.welteza.app.model.CheckPasswordToShareConfig
import com.welteza.app.model.KoinHelper

object ShareConfigWithPasswordNavCmd : AbstractNavCmd() {
    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel = "Sharing config with access by password"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        if (activity == null) return false

        val checkPassword = CheckPasswordToShareConfig
        val shareConfigSettings = remoteSettingsGetter.localeConfig.shareConfigSettings

        // Example: with needPassword true and hasCheckPassword false, the else branch runs
        // createNavCmd, so the dialog appears only when both are true.
        val navCmd: NavCmd = if (shareConfigSettings.needPassword) {
            if (KoinHelper.checkPasswordStorage.hasCheckPassword(checkPassword)) {
                CheckPasswordDialogNavCmd(shareConfigSettings.passwords, checkPassword)
            } else {
                checkPassword.createNavCmd()
            }
        } else {
            checkPassword.createNavCmd()
        }
        return navCmd.execute(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        // A null fragment or a detached one passes a null activity and gets false.
        return executeWithActivity(fragment?.activity, args)
    }
}
