/*
 * Holder for the loading header row, with no binding logic.
 */
package sportlist

import adapter.FlexibleViewHolder
import android.view.View
import lineitems.holders.SportLoadHeaderItemType

class SportLoadHeaderViewHolder(
    view: View
) : FlexibleViewHolder<SportLoadHeaderItemType>(view)
