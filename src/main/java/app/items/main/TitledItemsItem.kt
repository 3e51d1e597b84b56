/*
 * Base for items carrying a title and child items supplied by subclasses.
 */
package app.items.main

import androidx.viewbinding.ViewBinding
import adapter.FlexibleItem
import adapter.ViewBindingItem

abstract class TitledItemsItem<VB : ViewBinding> : ViewBindingItem<VB>() {
    abstract val title: String
    abstract val items: List<FlexibleItem>
}
