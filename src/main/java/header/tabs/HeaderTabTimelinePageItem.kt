/*
 * Timeline tab page whose id is computed once from its constructor values; getFragment passes
 * those values under snake_case Bundle keys.
 */
package header.tabs

import adapter.FlexiblePageItem
import android.os.Bundle
import androidx.fragment.app.Fragment
import headertab.HeaderTabTimelineFragment

data class HeaderTabTimelinePageItem(
    val sportId: Int,
    val betRadarId: Long
) : FlexiblePageItem() {

    /**
     * Computed at construction, so a zero betRadarId or sportId gives id 0.
     */
    private val sortKey = betRadarId * sportId * 803

    override fun getItemId() = sortKey

    override fun getFragment(): Fragment {
            val fragment = HeaderTabTimelineFragment()
            val bundle = Bundle()
            bundle.putInt("sport_id", sportId)
            bundle.putLong("bet_radar_id", betRadarId)
            fragment.arguments = bundle
            return fragment
        }
}
