package app.ui.dialogs

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

interface UiHost : AnalyticsSink {
    fun getViewLifecycleOwner2(): LifecycleOwner
    /**
     * May return null; callers then skip work that needs an activity.
     */
    fun getActivity2(): Activity?
}
