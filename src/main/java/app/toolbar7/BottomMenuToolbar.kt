/*
 * Toolbar for hosts with a bottom menu. It updates that menu through MainNavUpdater when
 * constructed, taking the activity from the host.
 */
package app.toolbar7

import android.widget.FrameLayout
import app.main2.MainFlowHost
import app.ui.toolbar.MainNavUpdater
import com.welteza.app.model.IxreRenBundle

class BottomMenuToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    bottomMenuActivity: MainFlowHost,
) : BaseToolbar(bottomMenuActivity.activity, toolbarContainer, ixreRenBundle) {
    init {
        MainNavUpdater.updateBottomMenu(false, bottomMenuActivity, ixreRenBundle)
    }
}
