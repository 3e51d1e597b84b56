/*
 * Concrete toolbar menu for a FragmentActivity that adds nothing to the shared base behavior.
 */
package app.toolbar4

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle

class ActivityToolbarMenu(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
) : BaseToolbarMenu(activity, toolbarContainer, ixreRenBundle)
