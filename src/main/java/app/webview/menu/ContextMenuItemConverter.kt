/*
 * Turns web view menu items into list items, keeping input order. Each item's label is resolved
 * from its labelResId against the given context.
 */
package app.webview.menu

import android.content.Context
import app.settings.items.ListSimpleItem
import app.util.AndroidUtils
import com.welteza.app.model.WebViewMenuItem

class ContextMenuItemConverter(@JvmField val context: Context) : MenuItemConverter {
    override fun convert(items: Array<WebViewMenuItem>): ArrayList<ListSimpleItem> {
        val listItems = arrayListOf<ListSimpleItem>()
        // The original WebViewMenuItem becomes the payload, and the flag is always false.
        items.forEach { item ->
            listItems.add(
                ListSimpleItem(item, AndroidUtils.getStringOrEmpty(context, item.labelResId), false)
            )
        }
        return listItems
    }
}
