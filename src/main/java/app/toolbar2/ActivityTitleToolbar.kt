/*
 * Title toolbar for main-flow screens that, after the base constructor has set up the toolbar and
 * title, calls MainNavUpdater.updateBottomMenu with false, the host and its bundle.
 */
package app.toolbar2

import android.widget.FrameLayout
import app.main2.MainFlowHost
import app.ui.toolbar.MainNavUpdater
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper

class ActivityTitleToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    titleTW: TextWrapper,
    activity: MainFlowHost,
) : TitleToolbar(titleTW, activity.activity, toolbarContainer, ixreRenBundle) {

    init {
        MainNavUpdater.updateBottomMenu(
            false,
            activity,
            ixreRenBundle,
        )
    }
}
