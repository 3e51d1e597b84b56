/*
 * A profile toolbar for hosts with a navigation drawer, switching between back-button and
 * menu-button modes from the toolbar config. With a back button, the drawer is locked closed and
 * the menu button is hidden. Otherwise the drawer is unlocked and the button is shown.
 */
package toolbar5

import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.main2.DrawerHost
import app.ui.toolbar.BackClickHandler
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle

class MenuProfileToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    activity: DrawerHost,
) : ProfileToolbar(activity.activity, toolbarContainer, ixreRenBundle) {

    init {
        val menuButton = toolbarContainer.findViewById<View>(R.id.menu_button)
        val toolbarConfig = ixreRenBundle.toolbarConfig
        // May be null, and then only the lock mode is skipped while the button's visibility is
        // still set.
        val drawerLayout = activity.drawerLayout
        if (toolbarConfig.backButtonVisible) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.setVisibleOrGone(false)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.setVisibleOrGone(true)
        }

        menuButton.setOnClickAction(BackClickHandler(activity))
    }
}
