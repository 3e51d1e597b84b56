package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper

object DeleteEventsLogNavCmd : AbstractNavCmd(), SilenceNavCmd {

    override val zone: Zone = Zone.NOT_AUTH
    override val uniqueLabel = "Delete \"Events\" log"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // The activity is not used, so a null activity still deletes the log and returns true.
        KoinHelper.eventsLogActions.deleteEvents()
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A fragment not attached to an activity passes null, which the activity path ignores.
        executeWithActivity(fragment?.activity, args)
        return true
    }

}
