/*
 * A BaseToolbar for a FragmentActivity that only passes its arguments to the base constructor.
 */
package toolbar4

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle

class ActivityToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle
) : BaseToolbar(activity, toolbarContainer, ixreRenBundle)
