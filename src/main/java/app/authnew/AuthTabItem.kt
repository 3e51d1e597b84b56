/*
 * Pager item for one auth tab; its fragment receives the page bundle serialized under
 * "auth_page_bundle".
 */
package app.authnew

import android.os.Bundle
import androidx.fragment.app.Fragment
import adapter.FlexiblePageItem
import app.auth2.AuthPageBundle
import app.auth2.AuthPageFragment

class AuthTabItem(
    val bundle: AuthPageBundle
) : FlexiblePageItem() {

    val authTab: AuthTab = bundle.authTab

    override fun getItemId(): Long {
        // Stable id derived from the tab id; for example, id 2 gives 2002.
        return authTab.id * 1001L
    }

    override fun getFragment(): Fragment {
        val fragment = AuthPageFragment()
        val args = Bundle()
        args.putSerializable("auth_page_bundle", bundle)
        fragment.arguments = args
        return fragment
    }

    fun getTabIndex(): Int = authTab.index
}
