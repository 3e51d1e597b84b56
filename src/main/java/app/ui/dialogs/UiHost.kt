/*
 * Analytics receiver that also provides a lifecycle owner and an optional activity.
 */
package app.ui.dialogs

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

interface UiHost : AnalyticsSink {
    val viewLifecycleOwner2: LifecycleOwner
    val activity2: Activity?
}
