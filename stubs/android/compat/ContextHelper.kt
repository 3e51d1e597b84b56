// Stand-in: androidx.core's per-API context helper under the obfuscated name the code calls;
// hands on to ContextCompat.
package compat

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

object ContextHelper {
    object Api28 {
        fun getMainExecutor(context: Context): Executor = ContextCompat.getMainExecutor(context)
    }
}
