/*
 * Toolbar for drawer hosts that ties the drawer lock and the menu button's visibility to the
 * bundle's back-button flag and routes menu clicks to a BackClickHandler.
 */
package toolbar2

import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.main2.DrawerHost
import app.ui.toolbar.BackClickHandler
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle

class BurgerMenuToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    burgerMenuActivity: DrawerHost,
) : BaseToolbar(burgerMenuActivity.activity, toolbarContainer, ixreRenBundle) {

    init {
        val menuButton = toolbarContainer.findViewById<View>(R.id.menu_button)

        val toolbarConfig = ixreRenBundle.toolbarConfig
        val drawerLayout = burgerMenuActivity.drawerLayout

        // With a back button shown, the drawer is locked closed and the menu button hidden;
        // otherwise the drawer unlocks and the button shows. A null drawer layout skips only the
        // lock change.
        if (toolbarConfig.backButtonVisible) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.setVisibleOrGone(false)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.setVisibleOrGone(true)
        }

        // The click action is set in both cases, even while the button is hidden.
        menuButton.setOnClickAction(
            BackClickHandler(drawerHost = burgerMenuActivity)
        )
    }
}
