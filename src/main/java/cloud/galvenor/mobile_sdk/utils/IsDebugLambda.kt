/*
 * Function object that reports whether the application from the given context has the debuggable
 * flag set.
 */
package cloud.galvenor.mobile_sdk.utils

import android.content.Context
import android.content.pm.ApplicationInfo

internal class IsDebugLambda(
    private val context: Context
) : () -> Boolean {
    override fun invoke(): Boolean {
        val applicationInfo = context.applicationInfo
        // Masks out the single flag bit; any nonzero result means debuggable.
        return (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
