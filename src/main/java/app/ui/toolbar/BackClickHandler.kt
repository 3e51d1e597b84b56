package app.ui.toolbar

import android.view.View
import app.main2.DrawerHost
import app.util.AndroidUtils

class BackClickHandler(private val drawerHost: DrawerHost) : (View) -> Unit {
    /**
     * Hides the keyboard first so it does not stay open after the drawer closes.
     */
    override fun invoke(view: View) {
        AndroidUtils.hideKeyboard(drawerHost.activity)
        drawerHost.closeDrawer()
    }
}
