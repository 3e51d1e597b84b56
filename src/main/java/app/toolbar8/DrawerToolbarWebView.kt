/*
 * Web-view toolbar for a drawer host whose menu button follows the bundle's toolbar config. With
 * backButtonVisible the drawer is locked closed and the button is gone; otherwise the drawer is
 * unlocked and the button is shown. The button's clicks go to BackClickHandler for the host.
 */
package app.toolbar8

import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import com.welteza.app.bet.R
import app.main2.DrawerHost
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper
import app.ui.toolbar.BackClickHandler
import app.util.setOnClickAction
import app.util.setVisibleOrGone

class DrawerToolbarWebView(
    titleTW: TextWrapper,
    activity: DrawerHost,
    listener: OnRefreshListener,
    toolbarContainer: ViewGroup,
    ixreRenBundle: IxreRenBundle
) : BaseToolbarWebView(activity.activity, toolbarContainer, ixreRenBundle, titleTW, listener){

    private val menuButtonView: View = toolbarContainer.findViewById(R.id.menu_button)

    init {
        ixreRenBundle.toolbarConfig.run {
            val drawerLayout = activity.drawerLayout
            if (backButtonVisible) {
                // drawerLayout may be null, and then only the button visibility changes.
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                menuButtonView.setVisibleOrGone(false)
            } else {
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                menuButtonView.setVisibleOrGone(true)
            }
        }

        menuButtonView.setOnClickAction(BackClickHandler(activity))
    }
}
