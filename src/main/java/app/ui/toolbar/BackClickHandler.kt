package app.ui.toolbar

import android.view.View
import androidx.core.view.GravityCompat
import app.main2.DrawerHost
import app.util.AndroidUtils

class BackClickHandler(private val drawerHost: DrawerHost) : (View) -> Unit {
    /**
     * Hides the keyboard first so it does not stay open over the drawer it opens.
     */
    override fun invoke(view: View) {
        AndroidUtils.hideKeyboard(drawerHost.activity)
        drawerHost.drawerLayout?.openDrawer(GravityCompat.START)
    }
}
