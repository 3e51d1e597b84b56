/*
 * A single page item whose getFragment returns a new NeedAuthFragment on every call, under the
 * fixed id ID.
 */
package app.screens

import adapter.FlexiblePageItem
import androidx.fragment.app.Fragment
import app.ui.errorPage.NeedAuthFragment

object InfoScreen : FlexiblePageItem() {
    const val ID = -23801L

    override fun getFragment(): Fragment {
        return NeedAuthFragment()
    }

    override fun getItemId(): Long {
        return ID
    }
}
