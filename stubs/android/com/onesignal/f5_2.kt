// Stand-in for obfuscated names of the OneSignal facade (the SDK is not served; a push service is not rebuilt):
// it takes the app's calls and sends nothing.
package com.onesignal

import android.content.Context

@Suppress("ClassName", "ObjectPropertyName", "FunctionName")
object f5_2 {
    /** Log level for logcat. */
    @JvmField var i0: Int = 0
    /** Log level for visual (alert) logging. */
    @JvmField var h0_3: Int = 0

    /** setAppId. */
    @JvmStatic fun P(appId: String) = Unit
    /** initWithContext. */
    @JvmStatic fun y(context: Context) = Unit
    /** sendTag. */
    @JvmStatic fun N(key: String, value: String) = Unit
    /** setExternalUserId, with an optional completion handler. */
    @JvmStatic fun Q(externalId: String, handler: Any?) = Unit
}
