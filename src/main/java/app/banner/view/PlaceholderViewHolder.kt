/*
 * Holds a ListHeaderLoadItemType row and adds no binding logic.
 */
package app.banner.view

import android.view.View
import adapter.FlexibleViewHolder
import app.settings.items.ListHeaderLoadItemType

class PlaceholderViewHolder(view: View) : FlexibleViewHolder<ListHeaderLoadItemType>(view)
