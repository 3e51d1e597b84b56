/*
 * ForceUpdateToolbar for a DrawerHost that locks the host's drawer closed when constructed.
 * Nothing happens if the host has no drawerLayout.
 */
package toolbar3

import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.welteza.app.model.IxreRenBundle
import app.main2.DrawerHost

class DrawerToolbar(
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    activity: DrawerHost,
) : ForceUpdateToolbar(activity.activity, toolbarContainer, ixreRenBundle) {

    init {
        activity.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }
}
