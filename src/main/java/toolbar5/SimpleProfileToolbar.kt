/*
 * A profile toolbar for the main flow host that calls MainNavUpdater.updateBottomMenu with false
 * and its bundle as soon as it is built.
 */
package toolbar5

import android.widget.FrameLayout
import app.main2.MainFlowHost
import app.ui.toolbar.MainNavUpdater
import com.welteza.app.model.IxreRenBundle

class SimpleProfileToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    activity: MainFlowHost,
) : ProfileToolbar(activity.activity, toolbarContainer, ixreRenBundle) {

    init {
        MainNavUpdater.updateBottomMenu(false, activity, ixreRenBundle)
    }
}
