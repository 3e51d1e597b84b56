/*
 * Toolbar for plain fragment activities with no menu. Search mode only switches the shared toolbar
 * views, and both menu hooks do nothing.
 */
package app.toolbar6

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle

class FragmentToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle
) : BaseToolbar(activity, toolbarContainer, ixreRenBundle) {

    override fun restoreMenuState() {
        // do nothing
    }

    override fun hideMenu() {
        // do nothing
    }

}
