/*
 * Holder for a loading placeholder row, with no binding logic.
 */
package sportlist

import adapter.FlexibleViewHolder
import android.view.View
import lineitems.holders.SportLoadItemType

class SportLoadViewHolder(
    view: View
) : FlexibleViewHolder<SportLoadItemType>(view)
