/*
 * Pairs a visibility flag with the view items to display.
 */
package app.filter

import com.welteza.app.model.ViewItems

class ViewItemsState(
    val isVisible: Boolean,
    val contentViewItems: ViewItems,
)
