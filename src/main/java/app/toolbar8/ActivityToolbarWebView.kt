/*
 * Web-view toolbar for a main-flow host. It builds the shared toolbar from the host's activity,
 * then calls MainNavUpdater.updateBottomMenu with false for this host and bundle during
 * construction.
 */
package app.toolbar8

import android.view.ViewGroup
import app.main2.MainFlowHost
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper
import app.ui.toolbar.MainNavUpdater

class ActivityToolbarWebView(
    titleTW: TextWrapper,
    activity: MainFlowHost,
    listener: OnRefreshListener,
    toolbarContainer: ViewGroup,
    ixreRenBundle: IxreRenBundle
) : BaseToolbarWebView(activity.activity, toolbarContainer, ixreRenBundle, titleTW, listener){
    init {
        MainNavUpdater.updateBottomMenu(false, activity, ixreRenBundle)
    }
}
