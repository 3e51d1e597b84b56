/*
 * Placeholder item whose plain holder inflates R.layout.item_mock when the adapter finds no
 * current item for a view type.
 */
package adapter

import android.view.View
import androidx.annotation.LayoutRes
import com.welteza.app.bet.R

internal class MockItem : FlexibleItem() {

    override fun getLayoutRes(): Int = layoutRes

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = MockViewHolder(view)

    companion object {
        val MOCK = MockItem()

        @LayoutRes
        private val layoutRes: Int = R.layout.item_mock
    }
}
