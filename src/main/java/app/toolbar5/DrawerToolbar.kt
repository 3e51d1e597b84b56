/*
 * Notifications toolbar that ties the menu button and the host's drawer to
 * toolbarConfig.backButtonVisible. When that flag is true, the drawer is locked closed and the
 * menu button is hidden. Otherwise the drawer is unlocked and the button is shown.
 */
package app.toolbar5

import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.welteza.app.bet.R
import app.main2.DrawerHost
import com.welteza.app.model.IxreRenBundle
import app.ui.toolbar.BackClickHandler
import app.util.setOnClickAction
import app.util.setVisibleOrGone

class DrawerToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    activity: DrawerHost
) : NotificationsToolbar(activity.activity, toolbarContainer, ixreRenBundle) {

    init {
        toolbarContainer.findViewById<View>(R.id.menu_button).apply {
            val toolbarConfig = ixreRenBundle.toolbarConfig

            // May be null. In that case only the button's visibility changes.
            val drawerLayout = activity.drawerLayout
            if (toolbarConfig.backButtonVisible) {
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                setVisibleOrGone(false)
            } else {
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                setVisibleOrGone(true)
            }
            // Set in both branches, so the click action stays attached even while the button is
            // hidden.
            setOnClickAction(BackClickHandler(activity))
        }
    }
}
