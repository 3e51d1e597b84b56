/*
 * Adapts ComponentCallbacks to ConfigurationChangeHandler, forwarding each configuration change
 * unchanged and ignoring low-memory notices.
 */
package locale

import android.content.ComponentCallbacks
import android.content.res.Configuration

class ComponentCallbacksAdapter(private val callback: ConfigurationChangeHandler) : ComponentCallbacks {

    override fun onLowMemory() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        callback(newConfig)
    }
}
