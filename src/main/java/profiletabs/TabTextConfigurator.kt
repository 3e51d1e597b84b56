package profiletabs

import adapter.FlexiblePageAdapter
import app.profile.ProfileTabItem
import app.util.AndroidUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.d_2
import com.welteza.app.ui.profileFlow.ProfileTabsFragment

class TabTextConfigurator(
    private val adapter: FlexiblePageAdapter,
    private val fragment: ProfileTabsFragment,
) : d_2.b_2 {
    override fun e(tab: TabLayout.f_2, position: Int) {
        tab.b(
            adapter.getItem(position).let { item ->
                if (item is ProfileTabItem) {
                    // The text is empty when the fragment has no context, since a string resource
                    // cannot be resolved without one. Non-profile items also get empty text.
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
