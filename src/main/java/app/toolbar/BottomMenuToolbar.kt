/*
 * Toolbar for screens hosted in the main flow: besides ToolbarBase's shared setup, it updates the
 * bottom menu once at construction, passing false, the host and the bundle.
 */
package app.toolbar

import android.widget.FrameLayout
import app.main2.MainFlowHost
import app.ui.toolbar.MainNavUpdater
import com.welteza.app.model.IxreRenBundle

class BottomMenuToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    bottomMenuActivity: MainFlowHost
) : ToolbarBase(bottomMenuActivity.activity, toolbarContainer, ixreRenBundle) {

    init {
        MainNavUpdater.updateBottomMenu(false, bottomMenuActivity, ixreRenBundle)
    }
}
