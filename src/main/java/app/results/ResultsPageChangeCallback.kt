/*
 * Maps a swiped-to page to a sport selection. Pages whose adapter item is not HasSport, or whose
 * sport is null, change nothing.
 */
package app.results

import adapter.FlexiblePageAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welteza.app.ui.resultsFlow.ResultsFragment
import app.analytics2.PromoEvent
import app.settings.items.HasSport

class ResultsPageChangeCallback(
    private val adapter: FlexiblePageAdapter,
    private val resultsFragment: ResultsFragment
) : ViewPager2.OnPageChangeCallback()  {

    override fun onPageSelected(position: Int) {
        (adapter.getItem(position) as? HasSport)?.sport?.let {
            // BY_SWIPE is a non-null source, so selectSport also sends an analytics event.
            resultsFragment.resultsViewModel.selectSport(PromoEvent.Source.BY_SWIPE, it)
        }
    }
}
