/*
 * A singleton divider row built from a layout resource rather than a view binding, with
 * EmptyHolder as its view holder.
 */
package ui.secret

import android.view.View
import com.welteza.app.bet.R
import app.ui.viewholder.EmptyHolder
import adapter.FlexibleItem
import adapter.FlexibleViewHolder

object SecretDividerItem : FlexibleItem() {

    @JvmField
    val layoutRes: Int = R.layout.item_secret_divider

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return EmptyHolder(view)
    }
}
