/*
 * Matches a page item to a tab: true only for a ProfileTabItem whose profileTab equals the given
 * tab.
 */
package profiletabs

import adapter.FlexiblePageItem
import app.profile.ProfileTabItem
import com.welteza.app.model.ProfileTab

internal class TabMatchPredicate(private val profileTab: ProfileTab) : Function1<FlexiblePageItem, Boolean> {
    override fun invoke(it: FlexiblePageItem): Boolean {
        return it is ProfileTabItem && it.profileTab == profileTab
    }
}
