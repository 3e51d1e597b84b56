// Stand-in: androidx.core's activity-start helper under the obfuscated name the code calls;
// hands on to ContextCompat.startActivity.
package compat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat

object ColorResolver {
    object Launcher {
        fun intent(context: Context, intent: Intent, options: Bundle?) = ContextCompat.startActivity(context, intent, options)
    }
}
