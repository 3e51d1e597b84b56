/*
 * Maps an array of web view menu items to list items.
 */
package app.webview.menu

import app.settings.items.ListSimpleItem
import com.welteza.app.model.WebViewMenuItem

interface MenuItemConverter {
    fun convert(items: Array<WebViewMenuItem>): ArrayList<ListSimpleItem>
}
