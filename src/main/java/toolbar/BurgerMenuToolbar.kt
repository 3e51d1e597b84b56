/*
 * Toolbar for drawer hosts: the toolbar config decides whether the navigation drawer can be opened
 * and whether the menu button is shown.
 */
package toolbar

import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.main2.DrawerHost
import app.ui.toolbar.BackClickHandler
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle

class BurgerMenuToolbar(toolbarContainer: FrameLayout, ixreRenBundle: IxreRenBundle, burgerMenuActivity: DrawerHost):BaseToolbar(
                                                                                                                                                    burgerMenuActivity.activity, toolbarContainer, ixreRenBundle) {
    init {
        val menuButton = toolbarContainer.findViewById<View>(R.id.menu_button)
        val toolbarConfig = ixreRenBundle.toolbarConfig

        val drawerLayout = burgerMenuActivity.drawerLayout
        // With a back button, the drawer is locked closed and the menu button hidden; otherwise
        // the drawer is unlocked and the button shown. A null drawer layout skips only the lock
        // change.
        if (toolbarConfig.backButtonVisible) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.setVisibleOrGone(false)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.setVisibleOrGone(true)
        }
        // The click action is attached in both cases, but a gone button receives no clicks.
        menuButton.setOnClickAction(BackClickHandler(burgerMenuActivity))
    }
}
