/*
 * Toolbar for MainFlowHost screens: builds the shared BaseToolbar from the host's activity, then
 * calls MainNavUpdater.updateBottomMenu with false and the bundle.
 */
package ui.toolbar2

import android.widget.FrameLayout
import app.main2.MainFlowHost
import app.ui.toolbar.MainNavUpdater
import com.welteza.app.model.IxreRenBundle

class ActivityToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    activity: MainFlowHost,
) : BaseToolbar(activity.activity, toolbarContainer, ixreRenBundle) {
    init {
        MainNavUpdater.updateBottomMenu(false, activity, ixreRenBundle)
    }
}
