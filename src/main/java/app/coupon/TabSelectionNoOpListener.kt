package app.coupon

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab configuration strategy that leaves every tab as created, setting nothing for any position.
 */
internal class TabSelectionNoOpListener : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // no op
    }

}
