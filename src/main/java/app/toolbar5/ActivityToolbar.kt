/*
 * Notifications toolbar for a MainFlowHost. It hands the host's activity to NotificationsToolbar.
 * After that setup, it calls MainNavUpdater.updateBottomMenu with false, the host and the bundle.
 */
package app.toolbar5

import android.widget.FrameLayout
import app.main2.MainFlowHost
import com.welteza.app.model.IxreRenBundle
import app.ui.toolbar.MainNavUpdater

class ActivityToolbar(
        toolbarContainer: FrameLayout,
        ixreRenBundle: IxreRenBundle,
        activity: MainFlowHost,
) : NotificationsToolbar(
        activity = activity.activity,
        toolbarContainer = toolbarContainer,
        ixreRenBundle = ixreRenBundle,
) {
    init {
        MainNavUpdater.updateBottomMenu(
                false,
                activity,
                ixreRenBundle,
        )
    }
}
