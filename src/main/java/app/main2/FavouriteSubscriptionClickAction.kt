/*
 * When invoked, reports a subscription click event to the activity's app report, with the click
 * type taken from the favourites action's type. Unlike the favourites navigation actions, it opens
 * no screen.
 */
package app.main2

import androidx.viewbinding.ViewBinding
import app.analytics2.SubscriptionClickEvent
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.getSubscriptionClickType
import com.welteza.app.ui.mainFlow.MainActivity

class FavouriteSubscriptionClickAction(
    private val activity: MainActivity<*>,
    private val action: FavouriteMatchesAction
) : () -> Unit {

    override fun invoke() {
        activity.appReport.onReportReady(SubscriptionClickEvent(action.type.getSubscriptionClickType()))
    }
}
