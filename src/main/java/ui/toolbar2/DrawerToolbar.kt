/*
 * Toolbar for drawer hosts: when toolbarConfig.backButtonVisible is true, it locks the host's
 * drawer closed and hides the menu button; otherwise it unlocks the drawer and shows the button.
 */
package ui.toolbar2

import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.main2.DrawerHost
import app.ui.toolbar.BackClickHandler
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import app.util.setOnClickAction
import app.util.setVisibleOrGone

class DrawerToolbar(toolbarContainer: FrameLayout,
                    ixreRenBundle: IxreRenBundle,
                    activity: DrawerHost
) : BaseToolbar(activity.activity, toolbarContainer, ixreRenBundle) {

    init {
        val menuButton = toolbarContainer.findViewById<View>(R.id.menu_button)

        val toolbarConfig = ixreRenBundle.toolbarConfig
        // drawerLayout may be null, and then only the menu button's visibility changes.
        val drawerLayout = activity.drawerLayout

        if (toolbarConfig.backButtonVisible) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.setVisibleOrGone(false)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.setVisibleOrGone(true)
        }

        // The click handler is set in both cases, even when the button is hidden.
        menuButton.setOnClickAction(BackClickHandler(activity))
    }
}
