/*
 * Sends a subscription click event, typed from the favourites action's type, through the
 * activity's app report. It performs no navigation afterwards.
 */
package app.main2

import androidx.viewbinding.ViewBinding
import app.analytics2.SubscriptionClickEvent
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.getSubscriptionClickType
import com.welteza.app.ui.mainFlow.MainActivity

class FavouriteTypeClickAction(
    private val activity: MainActivity<*>,
    private val action: FavouriteMatchesAction
) : () -> Unit {

    override fun invoke() {
        activity.appReport.onReportReady(SubscriptionClickEvent(action.type.getSubscriptionClickType()))
    }
}
