/*
 * Lifecycle listener whose only non-empty hook, onActivityCreated, hands each newly created
 * activity to ActivityLocaleApplier; every other callback does nothing.
 */
package locale

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityCallbacks(private val callback: ActivityLocaleApplier): Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * Dispatched from within the activity's onCreate, so the locale is applied before the
     * activity's later creation steps run.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callback(activity)
    }

    override fun onActivityResumed(activity: Activity) {
    }
}
