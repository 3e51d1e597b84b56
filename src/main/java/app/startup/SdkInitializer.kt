package app.startup

import android.content.Context
import app.util.AndroidUtils

/** Set up at start, before the analytics SDKs: gives AndroidUtils the application context. */
object SdkInitializer {
    fun initialize(context: Context) {
        AndroidUtils.initialize(context)
    }
}
