/*
 * Gives access to a host activity, its drawer (which may be null) and a way to close it.
 */
package app.main2

import android.app.Activity
import androidx.drawerlayout.widget.DrawerLayout

interface DrawerHost {
    val drawerLayout: DrawerLayout?

    val activity: Activity

    fun closeDrawer()
}
