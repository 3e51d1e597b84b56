/*
 * Shows the row's top divider only while the loading item reports loading.
 */
package messages.ui

import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import adapter.className
import android.view.View
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import notification.LoadingNotificationItem

class DividerViewHolder(view: View) : FlexibleViewHolder<LoadingNotificationItem>(view) {

    val topDivider: View = view.findViewById(R.id.top_divider)

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        item as LoadingNotificationItem
        // A payload entry stored under the item's class name takes precedence over the bound item,
        // so a partial update shows the newer loading flag.
        val payloadItem = payloads[item.className()] as? LoadingNotificationItem
        topDivider.setVisibleOrGone((payloadItem ?: item).loading)
    }
}
