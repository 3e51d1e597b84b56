/*
 * Toolbar for drawer-hosted screens. When the config asks for a back button, it locks the drawer
 * closed and hides the menu button. Otherwise it unlocks the drawer and shows the button.
 */
package app.toolbar9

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
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    titleTW: TextWrapper,
    burgerMenuActivity: DrawerHost
) : BaseToolbar(
    titleTW = titleTW,
    activity = burgerMenuActivity.activity,
    toolbarContainer = toolbarContainer,
    ixreRenBundle = ixreRenBundle
) {

    init {
        val menuButton: View = toolbarContainer.findViewById(R.id.menu_button)
        val config = ixreRenBundle.toolbarConfig
        val drawerLayout = burgerMenuActivity.drawerLayout
        if (config.backButtonVisible) {
            // drawerLayout may be null. In that case only the menu button's visibility changes.
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.setVisibleOrGone(false)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.setVisibleOrGone(true)
        }
        // The click action is attached in both cases, even when the button is gone, and it is
        // handled by BackClickHandler.
        menuButton.setOnClickAction(BackClickHandler(burgerMenuActivity))
    }
}
