/*
 * Toolbar for drawer hosts. It ties the drawer and the menu button to the bundle's back-button
 * flag. When a back button is shown, the drawer is locked closed and the menu button hidden.
 * Otherwise the drawer is unlocked and the button shown.
 */
package toolbar6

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
import org.koin.core.component.KoinComponent

class DrawerToolbar(
    rightTW: TextWrapper,
    titleTW: TextWrapper,
    activity: DrawerHost,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
) : ToolbarBase(
    rightTW = rightTW,
    titleTW = titleTW,
    activity = activity.activity,
    toolbarContainer = toolbarContainer,
    ixreRenBundle = ixreRenBundle
), KoinComponent {
    init {
        val menuButton = toolbarContainer.findViewById<View>(R.id.menu_button)

        val toolbarConfig = ixreRenBundle.toolbarConfig
        // A host without a drawer yields null here, so only the button visibility changes.
        val drawerLayout = activity.drawerLayout
        if (toolbarConfig.backButtonVisible) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.setVisibleOrGone(false)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.setVisibleOrGone(true)
        }

        // The click action is attached in both branches, even when the button is hidden.
        menuButton.setOnClickAction(BackClickHandler(activity))
    }
}
