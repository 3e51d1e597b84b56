/*
 * Restyles tabs as selection changes, using SbaFragment.bindTabView. A selected tab gets the
 * medium2 text appearance and the grayC1 attribute. An unselected tab gets light2 and grayC3.
 */
package app.sba

import com.google.android.material.tabs.TabLayout
import com.welteza.app.bet.R

internal class TabSelectionListener(
    private val fragment: SbaFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) =
        SbaFragment.bindTabView(fragment, tab, R.attr.medium2TextAppearance, R.attr.grayC1)

    override fun onTabUnselected(tab: TabLayout.Tab) =
        SbaFragment.bindTabView(fragment, tab, R.attr.light2TextAppearance, R.attr.grayC3)

    override fun onTabReselected(tab: TabLayout.Tab) {
        // ignore
    }
}
