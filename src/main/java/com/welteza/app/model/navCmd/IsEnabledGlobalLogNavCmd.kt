package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

data class IsEnabledGlobalLogNavCmd(
    private val delay: Long, private val isEnabled: Boolean
) : AbstractNavCmd(), SilenceNavCmd {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Toggle \"Global\" log settings"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A null fragment, or one with no activity, passes null, which the activity path ignores.
        executeWithActivity(fragment?.activity, args)
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // The activity is not used. This returns true at once, before the delay has elapsed and
        // the setting has changed.
        val globalLogActions = KoinHelper.globalLogActions
        // Applies the new global log state after the given delay
        globalLogActions.launch {
            delay(delay)
            globalLogActions.setEnabled(isEnabled)
        }
        return true
    }

}
