/*
 * Pushes the user's tab choice into the fragment's view model, so that its view state is rebuilt
 * for the new tab.
 */
package profiletabs

import adapter.FlexiblePageAdapter
import app.profile.ProfileTabItem
import com.google.android.material.tabs.TabLayout
import com.welteza.app.ui.profileFlow.ProfileTabsFragment

class TabSelectionListener(
    private val adapter: FlexiblePageAdapter,
    private val fragment: ProfileTabsFragment,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        // A null tab, a page that is not a ProfileTabItem or an item with a null profileTab leaves
        // the state unchanged.
        val item = adapter.getItem(tab.position) as? ProfileTabItem ?: return
        item.profileTab?.let { profileTab ->
            fragment.viewModel.profileTabState.value = profileTab
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
