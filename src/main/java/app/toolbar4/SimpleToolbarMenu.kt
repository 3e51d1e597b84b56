/*
 * Toolbar menu for the main flow that updates the bottom menu when it is created.
 */
package app.toolbar4

import android.widget.FrameLayout
import app.main2.MainFlowHost
import app.ui.toolbar.MainNavUpdater
import com.welteza.app.model.IxreRenBundle

class SimpleToolbarMenu(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    activity: MainFlowHost,
) : BaseToolbarMenu(activity.activity, toolbarContainer, ixreRenBundle) {

    init {
        // This runs inside the constructor, so building the menu has this side effect.
        MainNavUpdater.updateBottomMenu(false, activity, ixreRenBundle)
    }

}
