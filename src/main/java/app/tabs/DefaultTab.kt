/*
 * Single pager tab that shows a loading fragment. It reports the fixed DELAY_MILLIS value as its
 * item id.
 */
package app.tabs

import adapter.FlexiblePageItem
import androidx.fragment.app.Fragment
import app.jalbelia.JalbeLiaLoadingFragment

object DefaultTab : FlexiblePageItem() {

    private const val DELAY_MILLIS = 45_000L

    override fun getItemId(): Long {
        return DELAY_MILLIS
    }

    override fun getFragment(): Fragment {
        return JalbeLiaLoadingFragment()
    }
}
