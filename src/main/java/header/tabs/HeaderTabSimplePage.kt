/*
 * Singleton page entry with a fixed item id, whose getFragment returns a new HeaderTabInfoFragment
 * on every call.
 */
package header.tabs

import adapter.FlexiblePageItem
import androidx.fragment.app.Fragment
import headertab.HeaderTabInfoFragment

object HeaderTabSimplePage : FlexiblePageItem() {

    const val pageId = 12551L

    override fun getItemId(): Long = pageId

    override fun getFragment(): Fragment {
            return HeaderTabInfoFragment()
        }
}
