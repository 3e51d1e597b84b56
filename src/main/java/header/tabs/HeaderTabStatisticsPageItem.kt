/*
 * Statistics tab page for a match. getItemId derives a negative id from the match fields, and
 * getFragment hands all four fields to a new HeaderTabStatisticsFragment as named Bundle
 * arguments.
 */
package header.tabs

import adapter.FlexiblePageItem
import android.os.Bundle
import androidx.fragment.app.Fragment
import headertab.HeaderTabStatisticsFragment

data class HeaderTabStatisticsPageItem(
    val matchId: Long,
    val sportId: Int,
    val betRadarId: Long,
    val hasEventCentreUFC: Boolean
) : FlexiblePageItem() {

    /**
     * For example, betRadarId 0 with matchId 5 gives -5, while betRadarId 7 without the UFC flag
     * gives -7.
     */
    override fun getItemId(): Long =
        -(if (hasEventCentreUFC || betRadarId == 0L) matchId else betRadarId)

    override fun getFragment(): Fragment {
            val fragment = HeaderTabStatisticsFragment()
            val bundle = Bundle()
            bundle.putLong("matchId", matchId)
            bundle.putInt("sportId", sportId)
            bundle.putLong("betRadarId", betRadarId)
            bundle.putBoolean("hasEventCentreUFC", hasEventCentreUFC)
            fragment.arguments = bundle
            return fragment
        }
}
