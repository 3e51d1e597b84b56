/*
 * Opens the rules link taken from the remote locale config's rulesUrl through
 * AndroidUtils.openLink. It returns false only when no activity is available. The fragment path
 * resolves the fragment's activity and reuses the activity path.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.util.AndroidUtils

class RulesNavCmd(
    private val forceOther: Boolean = false,
    private val fromBackStack: Boolean = false
) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Rules (via browser)"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        activity ?: return false

        AndroidUtils.openLink(
            activity,
            link = remoteSettingsGetter.localeConfig.additionalInfoSettings.rulesUrl
        )

        // The return value does not depend on what openLink does, only on having an activity.
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
