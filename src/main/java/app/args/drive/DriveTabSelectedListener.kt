/*
 * Tab listener that hides the soft keyboard through AndroidUtils, using the fragment's activity,
 * each time a tab is selected. It ignores unselect and reselect events.
 */
package app.args.drive

import com.google.android.material.tabs.TabLayout
import com.welteza.app.ui.welnoVan.DriveFragment
import app.util.AndroidUtils

class DriveTabSelectedListener(
    private val fragment: DriveFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        AndroidUtils.hideKeyboard(fragment.activity)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // do nothing
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // do nothing
    }
}
