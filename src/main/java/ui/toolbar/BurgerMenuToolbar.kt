/*
 * A toolbar for drawer hosts that picks a back-button mode or a menu mode from the bundle's
 * toolbar config. With the back button visible, the drawer is locked closed and the menu button is
 * hidden; otherwise the drawer is unlocked and the button is shown.
 */
package ui.toolbar

import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.main2.DrawerHost
import app.ui.toolbar.BackClickHandler
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle

internal class BurgerMenuToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    burgerMenuActivity: DrawerHost,
) : BaseToolbar(burgerMenuActivity.activity, toolbarContainer, ixreRenBundle) {
    init {
        val menuButton = toolbarContainer.findViewById<View>(R.id.menu_button)

        val toolbarConfig = ixreRenBundle.toolbarConfig
        val drawerLayout = burgerMenuActivity.drawerLayout

        if (toolbarConfig.backButtonVisible) {
            // drawerLayout may be null; the safe call then skips the lock change, but the button
            // visibility still follows the flag.
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.setVisibleOrGone(false)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.setVisibleOrGone(true)
        }

        // The same BackClickHandler is attached in both modes; it only receives clicks while the
        // button is visible.
        menuButton.setOnClickAction(BackClickHandler(burgerMenuActivity))
    }
}
