/*
 * Fallback toolbar for FragmentActivity hosts that are neither DrawerHost nor MainFlowHost. It
 * adds nothing to the shared base.
 */
package toolbar6

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper

class FragmentToolbar(
    rightTW: TextWrapper,
    titleTW: TextWrapper,
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
) : ToolbarBase(
    rightTW = rightTW,
    titleTW = titleTW,
    activity = activity,
    toolbarContainer = toolbarContainer,
    ixreRenBundle = ixreRenBundle
)
