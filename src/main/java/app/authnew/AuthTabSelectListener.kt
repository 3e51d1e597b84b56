/*
 * Maps the tab chosen in a TabLayout to its pager item and writes that tab into the auth view
 * model's bridge, which makes the combined view state emit again.
 */
package app.authnew

import com.google.android.material.tabs.TabLayout
import adapter.FlexiblePageAdapter
import com.welteza.app.ui.authNewFlow.AuthNewFragment

/**
 * сам слушатель нужен, чтобы отслеживать выбор таба и прокидывать наверх текущий таб
 */
class AuthTabSelectListener(
    private val itemsSource: FlexiblePageAdapter,
    private val authFragment: AuthNewFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab ?: return

        // Positions whose item is not an AuthTabItem are ignored, just like a null tab above.
        val selTab = (itemsSource.getItem(tab.position) as? AuthTabItem)
            ?.authTab
            ?: return

        authFragment.viewModel
            .bridge
            .setAuthTab(selTab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
