/*
 * A toolbar whose activity comes from a MainFlowHost. On construction it asks MainNavUpdater to
 * update that host's bottom menu, passing false with the bundle. It keeps the bundle in a property
 * that can be replaced.
 */
package toolbar4

import android.widget.FrameLayout
import app.main2.MainFlowHost
import app.ui.toolbar.MainNavUpdater
import com.welteza.app.model.IxreRenBundle

class BottomMenuToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    val bottomMenuActivity: MainFlowHost
) : BaseToolbar(bottomMenuActivity.activity, toolbarContainer, ixreRenBundle) {

    /**
     * Starts as the constructor bundle; the init call uses the parameter, so replacing this later
     * does not change that update.
     */
    var navCmdBundle: IxreRenBundle = ixreRenBundle

    init {
        MainNavUpdater.updateBottomMenu(false, bottomMenuActivity, ixreRenBundle)
    }
}
