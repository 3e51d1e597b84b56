package app.main2

import androidx.viewbinding.ViewBinding
import app.analytics2.SubscriptionClickEvent
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.getSubscriptionClickType
import com.welteza.app.model.navCmd.FavouriteMatchesNavCmd
import com.welteza.app.ui.mainFlow.MainActivity

class FavouriteMatchNavAction(
    private val activity: MainActivity<*>,
    private val action: FavouriteMatchesAction
) : () -> Unit {

    override fun invoke() {
        activity.appReport.onReportReady(SubscriptionClickEvent(action.type.getSubscriptionClickType()))
        // Unlike FavouriteMatchNavigator, passes no sport id; the event is sent first, then
        // favourites open, back to them if they are on the back stack.
        FavouriteMatchesNavCmd(fromBackStack = true).execute(activity)
    }
}
