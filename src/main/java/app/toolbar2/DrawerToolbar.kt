/*
 * Title toolbar for drawer hosts: after the base sets the title, it sets the drawer lock mode and
 * menu button visibility from the bundle's toolbar config, then wires the button's click.
 */
package app.toolbar2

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

class DrawerToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    titleTW: TextWrapper,
    activity: DrawerHost,
) : TitleToolbar(
    titleTW = titleTW,
    activity = activity.activity,
    toolbarContainer = toolbarContainer,
    ixreRenBundle = ixreRenBundle,
) {
    init {
        val menuButtonView = toolbarContainer.findViewById<View>(R.id.menu_button)
        val toolbarConfig = ixreRenBundle.toolbarConfig
        // drawerLayout may be null; then only the menu button is updated and no lock mode is set.
        val drawerLayout = activity.drawerLayout

        // With a back button shown, the drawer stays closed and the menu button is hidden
        if (toolbarConfig.backButtonVisible) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButtonView.setVisibleOrGone(false)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButtonView.setVisibleOrGone(true)
        }

        // The click handler is attached whether or not the button is shown, and it is a
        // BackClickHandler built from the host.
        menuButtonView.setOnClickAction(BackClickHandler(activity))
    }
}
