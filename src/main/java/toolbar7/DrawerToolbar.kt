/*
 * Toolbar for DrawerHost activities that links the drawer and the menu button to the toolbar
 * config. The title and right image are already set by AbstractToolbar before this runs.
 */
package toolbar7

import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.drawerlayout.widget.DrawerLayout
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper
import app.main2.DrawerHost
import app.ui.toolbar.BackClickHandler
import app.util.setOnClickAction
import app.util.setVisibleOrGone

class DrawerToolbar(
	titleTW: TextWrapper, activity: DrawerHost,
	@DrawableRes rightImageRes: Int, toolbarContainer: FrameLayout,
	ixreRenBundle: IxreRenBundle
) : AbstractToolbar(titleTW, activity.activity, rightImageRes, toolbarContainer, ixreRenBundle) {

    init {
        val showDrawerButton = toolbarContainer.findViewById<View>(R.id.menu_button)

        val config = ixreRenBundle.toolbarConfig
        val drawerLayout = activity.drawerLayout
        // When a back button is shown, the drawer is locked closed and the menu button hidden;
        // otherwise the drawer is unlocked and the button shown.
        if (config.backButtonVisible) {
            // If the host has no drawerLayout, the lock mode is skipped, but the button visibility
            // is still set.
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            showDrawerButton.setVisibleOrGone(false)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            showDrawerButton.setVisibleOrGone(true)
        }

        // The click handler is attached in both cases, even when the button is hidden.
        showDrawerButton.setOnClickAction(BackClickHandler(activity))
    }
}
