/*
 * Toolbar menu for a drawer host that sets drawer locking and the menu button from the bundle's
 * toolbar config during construction.
 */
package app.toolbar4

import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.main2.DrawerHost
import app.ui.toolbar.BackClickHandler
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle

class DrawerToolbarMenu(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    activity: DrawerHost,
) : BaseToolbarMenu(activity.activity, toolbarContainer, ixreRenBundle) {

    init {
        val menuButton = toolbarContainer.findViewById<View>(R.id.menu_button)
        val toolbarConfig = ixreRenBundle.toolbarConfig

        val drawerLayout = activity.drawerLayout
        // A visible back button locks the drawer closed and passes false to setVisibleOrGone.
        // Otherwise the drawer is unlocked and true is passed. A null drawerLayout skips the lock
        // change.
        if (toolbarConfig.backButtonVisible) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.setVisibleOrGone(false)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.setVisibleOrGone(true)
        }
        // The click action is set whether or not the button is visible.
        menuButton.setOnClickAction(BackClickHandler(activity))
    }

}
