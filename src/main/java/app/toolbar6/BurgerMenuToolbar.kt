/*
 * Toolbar for a drawer host that ties the drawer lock and the menu button to
 * toolbarConfig.backButtonVisible. With a back button, the drawer is locked closed and the menu
 * button hidden; without one, the drawer is unlocked and the button shown. The same rule runs at
 * construction and again in restoreMenuState when search closes. hideMenu applies the locked,
 * hidden state while search is open.
 */
package app.toolbar6

import android.widget.FrameLayout
import android.widget.ImageView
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
    val burgerMenuActivity: DrawerHost
) : BaseToolbar(burgerMenuActivity.activity, toolbarContainer, ixreRenBundle) {

    /**
     * This lookup runs after BaseToolbar's init, since the superclass is initialized first.
     */
    val menuButton: ImageView = toolbarContainer.findViewById(R.id.menu_button)

    init {
        val toolbarConfig = ixreRenBundle.toolbarConfig
        // If drawerLayout is null, the lock mode change is skipped, but the menu button is still
        // shown or hidden.
        val drawer = burgerMenuActivity.drawerLayout

        if (toolbarConfig.backButtonVisible) {
            drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.setVisibleOrGone(false)
        } else {
            drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.setVisibleOrGone(true)
        }

        // Clicks on the menu button go to BackClickHandler with the host.
        menuButton.setOnClickAction(BackClickHandler(burgerMenuActivity))
    }

    override fun restoreMenuState() {
        val drawer = burgerMenuActivity.drawerLayout
        val hasBack = ixreRenBundle.toolbarConfig.backButtonVisible

        if (hasBack) {
            drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.setVisibleOrGone(false)
        } else {
            drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.setVisibleOrGone(true)
        }
    }

    override fun hideMenu() {
        burgerMenuActivity.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        menuButton.setVisibleOrGone(false)
    }

}
