/*
 * A click handler that opens the rules screen through the notification fragment's hosting
 * activity.
 */
package app.notification2

import android.view.View
import com.welteza.app.model.navCmd.RulesNavCmd
import com.welteza.app.ui.notificationReadFlow.NotificationReadFragment

class OpenRulesClickHandler(private val fragment: NotificationReadFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        RulesNavCmd().execute(fragment.activity)
    }
}
