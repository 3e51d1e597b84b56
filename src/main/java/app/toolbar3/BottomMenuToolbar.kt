/*
 * Toolbar for MainFlowHost activities. After the base has set the title and search button, it
 * updates the host's bottom menu once, at construction, passing false and the bundle.
 */
package app.toolbar3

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
) : BaseToolbar(titleTW, bottomMenuActivity.activity, toolbarContainer, ixreRenBundle) {

    init {
        MainNavUpdater.updateBottomMenu(
            false,
            bottomMenuActivity,
            ixreRenBundle
        )
    }

}
