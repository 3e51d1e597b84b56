/*
 * Toolbar for screens hosted in the main flow. Besides the shared base setup, it has
 * MainNavUpdater update the bottom menu as soon as it is built.
 */
package app.toolbar9

import android.widget.FrameLayout
import app.main2.MainFlowHost
import app.ui.toolbar.MainNavUpdater
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper

class BottomMenuToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    titleTW: TextWrapper,
    bottomMenuActivity: MainFlowHost
) : BaseToolbar(
    titleTW = titleTW,
    activity = bottomMenuActivity.activity,
    toolbarContainer = toolbarContainer,
    ixreRenBundle = ixreRenBundle
) {

    init {
        // This runs after the base constructor has looked up the views and set the title.
        MainNavUpdater.updateBottomMenu(false, bottomMenuActivity, ixreRenBundle)
    }
}
