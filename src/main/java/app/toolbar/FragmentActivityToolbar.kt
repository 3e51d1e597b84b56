/*
 * Plain toolbar for any FragmentActivity, using ToolbarBase's shared layout and views with no
 * extra setup.
 */
package app.toolbar

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle

class FragmentActivityToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle
) : ToolbarBase(activity, toolbarContainer, ixreRenBundle)
