/*
 * A list item that inflates item_notification_load and binds it with a DividerViewHolder, carrying
 * a loading flag for whoever reads it.
 */
package notification

import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import android.view.View
import com.welteza.app.bet.R
import messages.ui.DividerViewHolder

class LoadingNotificationItem(
    val loading: Boolean
) : FlexibleItem() {

    private val layoutRes = R.layout.item_notification_load

    override fun getLayoutRes(): Int = layoutRes

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return DividerViewHolder(view)
    }

}
