/*
 * The meaning of first and second depends on which callback runs. As a tab strategy, they are a
 * page adapter and an auth fragment, and each tab is titled from its item's index. As a
 * listener-set iteration callback, they are a collector and a player, and the flags are forwarded
 * to an analytics listener.
 */
package app.ui.bind

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import adapter.FlexiblePageAdapter
import app.authnew.AuthTabItem
import com.welteza.app.ui.authNewFlow.AuthNewFragment
import app.util.AndroidUtils
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener as AdminReport
import com.google.android.exoplayer2.util.FlagSet as PlayerState
import com.google.android.exoplayer2.util.ListenerSet as EventSource

class TabPagerBinder(
    private val first: Any,
    private val second: Any,
) : EventSource.IterationFinishedEvent<Any>, TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val viewPagerAdapter: FlexiblePageAdapter = this.first as FlexiblePageAdapter
        val fragment: AuthNewFragment = this.second as AuthNewFragment

        // A page that is not an AuthTabItem gives a null tabIndex, which is still passed to
        // getStringOrEmpty.
        val item: AuthTabItem? = viewPagerAdapter.getItem(position) as? AuthTabItem
        val tabIndex: Int? = item?.getTabIndex()
        val context = fragment.context
        // If the fragment is detached and its context is null, the tab text is cleared.
        tab.setText(if (context != null) AndroidUtils.getStringOrEmpty(context, tabIndex) else null)
    }

    override fun invoke(listener: Any, flags: PlayerState) {
        val collector: AdminReportCollector = this.first as AdminReportCollector
        // The flags are wrapped with the collector's event times, so the listener receives them as
        // one Events batch.
        val player: Player = this.second as Player
        (listener as AdminReport).onEvents(player, AdminReport.Events(flags, collector.eventTimes))
    }
}
