/*
 * Opens the full in-person identification page in a web view, using a URL looked up in the remote
 * locale settings under the PERSONALLITY_FULL ident method.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper
import app.verification3.IdentMethod

object PersonallyFullIdentNavCmd : NavCmd {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val uniqueLabel: String = "Identification. Personally&"

    override fun description(): String? {
        return super<NavCmd>.description()
    }

    /**
     * A detached fragment gives a null activity, which is passed on unchanged.
     */
    override fun execute(fragment: Fragment?, args: Map<String, Any?>): Any {
        return execute(fragment?.activity, args)
    }

    override fun execute(activity: Activity?, args: Map<String, Any?>): Any {
        // With no settings entry or URL for this method the command returns false and opens
        // nothing; otherwise it returns whatever WebViewNavCmd returns.
        val identUrl = KoinHelper.remoteSettingsGetter.localeConfig
                .additionalInfoSettings
                .cpsSettings
                .identSettings
                .identMethodSettingsList[IdentMethod.PERSONALLITY_FULL]
                ?.url
                ?: return false

        return WebViewNavCmd(identUrl).execute(activity, args)
    }
}
