/*
 * Toolbar for a MainFlowHost's activity. After BaseToolbar's setup it calls
 * MainNavUpdater.updateBottomMenu with false, the host and the bundle.
 */
package ui

import android.widget.FrameLayout
import app.main2.MainFlowHost
import app.ui.toolbar.MainNavUpdater
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper

class BottomMenuToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    titleTW: TextWrapper,
    bottomMenuActivity: MainFlowHost,
    isLoading: Boolean
) : BaseToolbar(titleTW, bottomMenuActivity.activity, toolbarContainer, ixreRenBundle) {

    /**
     * Runs after BaseToolbar's init, so the title and buttons are already bound when the bottom
     * menu is updated.
     */
    init {
        MainNavUpdater.updateBottomMenu(false, bottomMenuActivity, ixreRenBundle)
    }
}
