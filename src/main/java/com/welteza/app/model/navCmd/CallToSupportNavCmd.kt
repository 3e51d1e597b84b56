/*
 * Opens the phone dialer with the support number taken from the locale's remote settings, and
 * reports a CALL support event when a dialer is found. Being a singleton object, it reads the
 * number on each execution, so changed settings take effect on the next call.
 */
package com.welteza.app.model.navCmd

import app.analytics2.RalriVikEvent
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.SupportType
import app.util.AndroidUtils

object CallToSupportNavCmd : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Call to customer support (via phone)"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        val phone: String = remoteSettingsGetter.localeConfig.additionalInfoSettings.supportPhone

        val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:${phone}") }

        if (intent.resolveActivity(activity.packageManager) != null) {
            // Reported only when a dialer resolves, so a missing app sends no event.
            KoinHelper.appReport.report(RalriVikEvent(SupportType.CALL))
            activity.startActivity(intent)
        } else {
            AndroidUtils.showNoAppFoundMessage(activity)
        }

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

}
