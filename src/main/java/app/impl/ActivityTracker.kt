/*
 * Tracks activities from creation to destruction so that the newest one still alive can be handed
 * out as the current activity. Only the create and destroy callbacks change state, and activities
 * are seen only once this object is registered for lifecycle callbacks.
 */
package app.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.contract.ActivityProvider

class ActivityTracker : Application.ActivityLifecycleCallbacks, ActivityProvider {

    private val activities = mutableListOf<Activity>()

    /**
     * This is the last-created activity that has not been destroyed, which may not be the resumed
     * one. It is null when no activity is tracked.
     */
    override val currentActivity: Activity?
        get() = activities.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // remove drops one matching entry, so a destroyed activity stops being current.
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }
}
