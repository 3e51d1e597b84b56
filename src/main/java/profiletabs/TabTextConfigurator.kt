/*
 * Labels each tab for a TabLayoutMediator with the title resource of the page item at the same
 * position.
 */
package profiletabs

import adapter.FlexiblePageAdapter
import app.profile.ProfileTabItem
import app.util.AndroidUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.ui.profileFlow.ProfileTabsFragment

class TabTextConfigurator(
    private val adapter: FlexiblePageAdapter,
    private val fragment: ProfileTabsFragment,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            adapter.getItem(position).let { item ->
                if (item is ProfileTabItem) {
                    // A fragment without a context yields an empty label, as does any item that is
                    // not a ProfileTabItem.
                    fragment.context?.let {
                        AndroidUtils.getStringOrEmpty(it, item.titleResId)
                    }.orEmpty()
                } else {
                    ""
                }
            }
        )
    }
}
