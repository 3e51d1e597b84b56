/*
 * Toolbar for hosts of type MainFlowHost. It passes the host's activity to the shared base, whose
 * initialiser sets the texts first. Its own init then calls MainNavUpdater.updateBottomMenu with
 * false, the host and the bundle.
 */
package toolbar6

import android.widget.FrameLayout
import app.main2.MainFlowHost
import app.ui.toolbar.MainNavUpdater
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper

class ActivityToolbar(
    rightTW: TextWrapper,
    titleTW: TextWrapper,
    activity: MainFlowHost,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
) : ToolbarBase(
    rightTW = rightTW,
    titleTW = titleTW,
    activity = activity.activity,
    toolbarContainer = toolbarContainer,
    ixreRenBundle = ixreRenBundle
) {
    init {
        MainNavUpdater.updateBottomMenu(
            false,
            activity,
            ixreRenBundle
        )
    }
}
