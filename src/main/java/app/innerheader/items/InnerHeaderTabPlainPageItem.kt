/*
 * Shared loading page: the private constructor leaves instance as the only object, its id is fixed
 * at -1003, and getFragment returns a new InnerHeaderTabLoadFragment on each call.
 */
package app.innerheader.items

import androidx.fragment.app.Fragment
import adapter.FlexiblePageItem
import app.innerheader.InnerHeaderTabLoadFragment

// just plain imt without additional data
class InnerHeaderTabPlainPageItem private constructor() : FlexiblePageItem() {

    override fun getItemId(): Long =
        id

    companion object {
        private val id: Long = -1003
        val instance = InnerHeaderTabPlainPageItem()
    }

    override fun getFragment(): Fragment {
        return InnerHeaderTabLoadFragment()
    }
}
