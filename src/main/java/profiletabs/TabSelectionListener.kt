package profiletabs

import adapter.FlexiblePageAdapter
import app.profile.ProfileTabItem
import com.google.android.material.tabs.TabLayout
import com.welteza.app.ui.profileFlow.ProfileTabsFragment

class TabSelectionListener(
    private val adapter: FlexiblePageAdapter,
    private val fragment: ProfileTabsFragment,
) : TabLayout.d_2 {
    override fun a(tab: TabLayout.f_2?) {
        if (tab == null) return
        // Items that are not a ProfileTabItem, or that have a null profileTab, leave
        // profileTabState unchanged.
        val item = adapter.getItem(tab.d) as? ProfileTabItem ?: return
        item.profileTab?.let { profileTab ->
            fragment.viewModel.profileTabState.value = profileTab
        }
    }

    override fun b(tab: TabLayout.f_2?) = Unit

    override fun c() = Unit
}
