/*
 * Supplies tab titles for a mediator-linked tab layout, reading the strings through the drive
 * fragment passed as target.
 */
package app.welnovan

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.bet.R
import com.welteza.app.ui.welnoVan.DriveFragment

class DriveTabSetup(
    val target: Any?
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as DriveFragment
        // Only positions 0 and 1 get titles, winners table first and then my tickets; any other
        // position leaves its tab untitled.
        when (position) {
            0 -> tab.setText(fragment.getResourceString(R.string.drive_tab_winners_table))
            1 -> tab.setText(fragment.getResourceString(R.string.drive_tab_my_tickets))
        }
    }
}
