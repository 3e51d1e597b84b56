/*
 * A loading placeholder for a list header. It uses the plain layout-resource path: it names
 * item_list_header_load and wraps the inflated view in a PlaceholderViewHolder.
 */
package app.settings.items

import android.view.View
import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import com.welteza.app.bet.R
import app.banner.view.PlaceholderViewHolder

class ListHeaderLoadItemType : FlexibleItem() {

    override fun getLayoutRes(): Int = R.layout.item_list_header_load

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = PlaceholderViewHolder(view)
}
