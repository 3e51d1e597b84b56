/*
 * Toolbar for drawer hosts that shows or hides the menu button and locks or unlocks the drawer
 * according to the bundle's toolbar config.
 */
package app.toolbar7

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
        val menuButtonView = toolbarContainer.findViewById<View>(R.id.menu_button)

        val toolbarConfig = ixreRenBundle.toolbarConfig
        val drawerLayout = burgerMenuActivity.drawerLayout
        // With a back button visible, the drawer is locked closed and the menu button hidden.
        // Otherwise the drawer can open and the button shows. A null drawerLayout skips only the
        // lock change.
        if (toolbarConfig.backButtonVisible) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButtonView.setVisibleOrGone(false)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButtonView.setVisibleOrGone(true)
        }
        // Attached in both branches, so the handler is set even while the button is gone.
        menuButtonView.setOnClickAction(BackClickHandler(burgerMenuActivity))
    }

}
