/*
 * Click callback for a bottom menu button. It first logs a menu click with the button item's type
 * and the bottom menu screen, then runs the navigation command against the activity.
 */
package app.profile.header

import android.app.Activity
import android.view.View
import app.analytics2.ClickMenuItemEvent
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.IxreRen
import com.welteza.app.model.navCmd.NavCmd

class BottomMenuClickListener(
    val buttonHolder: BottomMenuButton,
    navCmd: IxreRen,
    val activity: Activity
) : (View) -> Unit {

    val navCmd: NavCmd = navCmd

    override fun invoke(view: View) {
        buttonHolder.analyticsListener.value.onReportReady(
            ClickMenuItemEvent(
                buttonHolder.item.type,
                Screen.BOTTOM_MENU
            )
        )
        navCmd.execute(activity)
    }
}
