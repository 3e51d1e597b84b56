/*
 * Plain layout-based adapter item for a loading placeholder of the sport header: it inflates
 * item_line_sport_load_header and wraps the view in SportLoadHeaderViewHolder.
 */
package lineitems.holders

import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import android.view.View
import com.welteza.app.bet.R
import sportlist.SportLoadHeaderViewHolder

class SportLoadHeaderItemType : FlexibleItem() {

    override fun getLayoutRes() = R.layout.item_line_sport_load_header

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return SportLoadHeaderViewHolder(view = view)
    }
}
