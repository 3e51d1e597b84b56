/*
 * Sets up the Galvenor SDK once, when the object is built. It then watches activity starts so that
 * each new starting intent is handed to the SDK as a possible push click. The configuration is
 * built first, and init is called with the Firebase and Huawei push services. The lifecycle
 * callbacks are registered last, and their reports run in this object's IO scope.
 */
package app.galvenor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.galvenor_huawei.GalvenorHuawei
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

class GalvenorInitializer(app: Application, context: Context) : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    init {
        val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

            // Weak keys let a destroyed activity drop out of the map without explicit removal;
            // each value is the last intent reported for that activity.
            private val reportedIntents = WeakHashMap<Activity, Intent>()

            // Reports the starting intent to Galvenor so push clicks are tracked.
            override fun onActivityStarted(activity: Activity) {
                val intent = activity.intent
                // Intents are compared by identity, not equality. A new intent object on the same
                // activity, for example one set through setIntent, is reported again even if its
                // contents match.
                if (intent != null && reportedIntents[activity] === intent) return
                reportedIntents[activity] = intent
                // The SDK call runs on the IO dispatcher and reads activity.intent again when it
                // runs, not the value captured above.
                launch(Dispatchers.IO) {
                    // The `!!` throws if the activity has no intent. Each intent is reported
                    // only once per activity.
                    Galvenor.onPushClicked(context, activity.intent!!)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}


            override fun onActivityDestroyed(activity: Activity) {}
        }

        val galvenorConfiguration =
            GalvenorConfiguration.Builder(context, "api.galvenor.ru", "YOUR_ENDPOINT_ID")
                .subscribeCustomerIfCreated(true)
                .build()
        Galvenor.init(context, galvenorConfiguration, listOf<GalvenorPushService>(GalvenorFirebase, GalvenorHuawei))

        // This is registered after Galvenor.init, so every push-click report reaches an already
        // initialized SDK.
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }
}
