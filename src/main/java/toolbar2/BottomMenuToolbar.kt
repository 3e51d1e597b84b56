/*
 * Toolbar for hosts with a bottom menu, built on the shared base with the host's activity.
 */
package toolbar2

import android.widget.FrameLayout
import app.main2.MainFlowHost
import app.ui.toolbar.MainNavUpdater
import com.welteza.app.model.IxreRenBundle

class BottomMenuToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    bottomMenuActivity: MainFlowHost,
) : BaseToolbar(bottomMenuActivity.activity, toolbarContainer, ixreRenBundle) {

    /**
     * Runs after the base class has found its buttons; asks MainNavUpdater to refresh the host's
     * bottom menu with false and the bundle.
     */
    init {
        MainNavUpdater.updateBottomMenu(
            false,
            bottomMenuActivity,
            ixreRenBundle,
        )
    }
}
