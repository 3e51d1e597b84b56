/*
 * A toolbar for a DrawerHost. If the bundle's toolbar config shows a back button, the drawer is
 * locked closed and the menu button is hidden. Otherwise the drawer is unlocked and the button
 * shown. In both cases a click on the button goes to a BackClickHandler for the host.
 */
package toolbar4

import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.main2.DrawerHost
import app.ui.toolbar.BackClickHandler
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle

class DrawerToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    activity: DrawerHost
) : BaseToolbar(activity.activity, toolbarContainer, ixreRenBundle) {

    init {
        val menuButton = toolbarContainer.findViewById<View>(R.id.menu_button)

        val toolbarConfig = ixreRenBundle.toolbarConfig

        if (toolbarConfig.backButtonVisible) {
            // drawerLayout may be null, and then the lock mode is left unchanged.
            activity.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.setVisibleOrGone(false)
        } else {
            activity.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.setVisibleOrGone(true)
        }
        // Set in both branches, even when the button is hidden.
        menuButton.setOnClickAction(BackClickHandler(activity))
    }
}
