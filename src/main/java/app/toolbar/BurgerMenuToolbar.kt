/*
 * Toolbar for screens with a drawer. When the config shows a back button, it locks the drawer
 * closed and hides the menu button; otherwise it unlocks the drawer and shows the button.
 */
package app.toolbar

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
    burgerMenuActivity: DrawerHost
) : ToolbarBase(burgerMenuActivity.activity, toolbarContainer, ixreRenBundle) {

    init {
        val menuButton = toolbarContainer.findViewById<View>(R.id.menu_button)

        val toolbarConfig = ixreRenBundle.toolbarConfig
        // May be null; the lock mode calls are then skipped, but the menu button is still shown or
        // hidden.
        val drawerLayout = burgerMenuActivity.drawerLayout

        if (toolbarConfig.backButtonVisible) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.setVisibleOrGone(false)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.setVisibleOrGone(true)
        }

        // The click handler is attached in both cases, including when the button is hidden.
        menuButton.setOnClickAction(BackClickHandler(burgerMenuActivity))

    }


}
