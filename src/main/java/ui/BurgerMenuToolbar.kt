/*
 * Toolbar for a drawer host. The bundle's toolbarConfig.backButtonVisible chooses between locking
 * the drawer closed and hiding the menu button, or unlocking the drawer and showing the button.
 */
package ui

import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.main2.DrawerHost
import app.ui.toolbar.BackClickHandler
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper

class BurgerMenuToolbar(
    titleTW: TextWrapper,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    burgerMenuActivity: DrawerHost,
    isLoading: Boolean
) : BaseToolbar(titleTW, burgerMenuActivity.activity, toolbarContainer, ixreRenBundle) {

    init {
        val menuButton = toolbarContainer.findViewById<View>(R.id.menu_button)

        val toolbarConfig = ixreRenBundle.toolbarConfig
        // drawerLayout may be null; the lock mode is then left as it is, but the menu button's
        // visibility is still set.
        val drawerLayout = burgerMenuActivity.drawerLayout
        if (toolbarConfig.backButtonVisible) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.setVisibleOrGone(false)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.setVisibleOrGone(true)
        }
        // The click action is attached in both branches, including when the button has just been
        // hidden.
        menuButton.setOnClickAction(BackClickHandler(burgerMenuActivity))
    }
}
