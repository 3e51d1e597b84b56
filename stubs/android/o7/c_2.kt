// Stand-in for an obfuscated name of GoogleApiAvailability (play-services-base): hands on to the real class.
package o7

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

@Suppress("ClassName")
class c_2 private constructor() {
    /** isGooglePlayServicesAvailable: 0 when the services are there. */
    fun d(context: Context): Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

    companion object {
        @JvmField val d = c_2()
    }
}
