package app.main2

import androidx.viewbinding.ViewBinding
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.getSubscriptionClickType
import com.welteza.app.model.navCmd.FavouriteMatchesNavCmd
import app.analytics2.SubscriptionClickEvent
import com.welteza.app.ui.mainFlow.MainActivity

class FavouriteMatchNavigator(
    private val activity: MainActivity<*>,
    private val action: FavouriteMatchesAction
) : () -> Unit {

    override fun invoke() {
        activity.appReport.onReportReady(SubscriptionClickEvent(action.type.getSubscriptionClickType()))
        // The click event is sent before navigating; opens favourites for the match's sport id,
        // back to it if it is on the back stack.
        FavouriteMatchesNavCmd(action.match.sport.id, fromBackStack = true).execute(activity)
    }
}
