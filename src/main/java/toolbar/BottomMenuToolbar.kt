/*
 * Toolbar for hosts with a bottom menu; once the base setup is done it asks MainNavUpdater to
 * update that menu with a false flag.
 */
package toolbar

import android.widget.FrameLayout
import app.main2.MainFlowHost
import app.ui.toolbar.MainNavUpdater
import com.welteza.app.model.IxreRenBundle

class BottomMenuToolbar(toolbarContainer: FrameLayout, ixreRenBundle: IxreRenBundle, bottomMenuActivity:MainFlowHost):BaseToolbar(bottomMenuActivity.activity, toolbarContainer, ixreRenBundle) {
    init {
        MainNavUpdater.updateBottomMenu(false, bottomMenuActivity, ixreRenBundle)
    }
}
