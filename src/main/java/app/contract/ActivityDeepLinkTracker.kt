/*
 * Holds a pending deep link until a MainActivity is started, then passes it with its args to that
 * activity's navigator. As lifecycle callbacks, onActivityStarted records the MainActivity and
 * calls resolveDeepLink, and onActivityStopped clears it. A link set while no MainActivity is
 * started therefore waits for the next start.
 */
package app.contract

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.welteza.app.model.KoinHelper
import com.welteza.app.ui.mainFlow.MainActivity
import app.util.parseUri

class ActivityDeepLinkTracker : Application.ActivityLifecycleCallbacks {
    var mainActivity: MainActivity<*>? = null

    var args: Map<String, Any?>? = null

    var deferredDeepLink: String? = null

    fun resolveDeepLink() {
        val logger = KoinHelper.logger
        logger.log("mainActivity = $mainActivity, deferredDeepLink = $deferredDeepLink, args = $args")

        val args = args ?: emptyMap()
        val mainActivity = mainActivity ?: return
        val deepLink = deferredDeepLink ?: return
        val uri = parseUri(deepLink)

        val deepLinkHandler = mainActivity.navigatorLazy.value

        // Args with null values are dropped and the rest are stringified, e.g. {id=5, ref=null}
        // becomes {id="5"}.
        val resolveResult = deepLinkHandler.handle(uri, args.filterValues { it != null }.mapValues { it.value.toString() })
        logger.log("resolveResult = $resolveResult")
        // The link is cleared only after handling, so a call that returned early keeps it for the
        // next start; args are never cleared here.
        deferredDeepLink = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (activity is MainActivity<*>) {
            mainActivity = activity
            resolveDeepLink()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is MainActivity<*>) {
            mainActivity = null
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
