/*
 * Search-layout toolbar that adds nothing to BaseToolbar and takes a FragmentActivity directly.
 */
package app.toolbar7

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle

class SearchToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle
) : BaseToolbar(activity, toolbarContainer, ixreRenBundle) {
}
