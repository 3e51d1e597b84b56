package tabs

import adapter.FlexiblePageAdapter
import androidx.fragment.app.Fragment
import app.dralatia.MatchTabPageItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names the match page's tabs after their event type; pages of other kinds get no text. */
class PageTabConfigurator(
    private val adapter: FlexiblePageAdapter,
    private val fragment: Fragment,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val item = adapter.getItem(position) as? MatchTabPageItem
        tab.text = item?.matchTab?.eventTypeDefaultName.orEmpty()
    }
}
