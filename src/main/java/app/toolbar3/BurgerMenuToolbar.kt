/*
 * Toolbar for DrawerHost activities that matches the navigation drawer and menu button to the
 * bundle's toolbar config at construction. Lock mode and button visibility are set only here, so
 * this class does not apply later config changes.
 */
package app.toolbar3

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
    burgerMenuActivity: DrawerHost
) : BaseToolbar(titleTW, burgerMenuActivity.activity, toolbarContainer, ixreRenBundle) {

    init {
        val menuButton: View = toolbarContainer.findViewById(R.id.menu_button)
        val toolbarConfig = ixreRenBundle.toolbarConfig
        // May be null; then only the menu button's visibility changes and no lock mode is set.
        val drawerLayout: DrawerLayout? = burgerMenuActivity.drawerLayout

        // While a back button is shown, the drawer is locked closed and the menu button is hidden
        if (toolbarConfig.backButtonVisible) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            setVisibleOrGone(menuButton, shouldBeVisible = false)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            setVisibleOrGone(menuButton, shouldBeVisible = true)
        }

        // Attached whether or not the menu button is visible.
        menuButton.setOnClickAction(BackClickHandler(burgerMenuActivity))
    }

}
