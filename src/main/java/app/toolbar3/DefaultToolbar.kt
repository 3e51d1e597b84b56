/*
 * Fallback toolbar for activities that are neither DrawerHost nor MainFlowHost. It adds nothing to
 * the base title and search setup.
 */
package app.toolbar3

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper

class DefaultToolbar(
    titleTW: TextWrapper,
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle
) : BaseToolbar(titleTW, activity, toolbarContainer, ixreRenBundle)
