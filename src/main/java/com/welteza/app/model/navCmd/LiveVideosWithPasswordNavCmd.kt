/*
 * Routes the user to live videos and checks a password first when remote settings ask for one. The
 * command reads liveVideosSettings from remoteSettingsGetter on each run. It then picks either the
 * command created by CheckPasswordToLiveVideos or a CheckPasswordDialogNavCmd that targets it. It
 * runs the chosen command and returns that command's result.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.CheckPasswordToLiveVideos
import com.welteza.app.model.KoinHelper

object LiveVideosWithPasswordNavCmd : AbstractNavCmd() {

    override val uniqueLabel: String = "Live videos with access by password"

    override val zone: Zone = Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        // With no activity, nothing is chosen or run, and false is returned.
        if (activity == null) return false

        // The same CheckPasswordToLiveVideos is both the command created directly and the
        // checkPasswordTo target of the dialog, so both paths end on the same destination.
        val nextDestinationName = CheckPasswordToLiveVideos

        // The let yields the selected command, and its execute result with the same activity and
        // args is returned from this method.
        return remoteSettingsGetter.localeConfig.liveVideosSettings.let { settings ->
            if (settings.needPassword.not()) {
                // пароль не нужен
                nextDestinationName.createNavCmd()

            } else {
                // нужен пароль

                if (KoinHelper.checkPasswordStorage.hasCheckPassword(nextDestinationName)) {
                    // не проверяли пароль

                    CheckPasswordDialogNavCmd(
                        passwords = settings.passwords,
                        checkPasswordTo = nextDestinationName
                    )
                } else {
                    // уже проверяли пароль

                    nextDestinationName.createNavCmd()
                }
            }
        }.execute(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        // A null fragment, or one with no activity, ends in the false return above.
        return executeWithActivity(fragment?.activity, args)
    }
}
