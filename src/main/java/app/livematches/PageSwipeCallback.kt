/*
 * ViewPager2 callback that selects the sport of the newly shown page in the view model, with swipe
 * as the source, and calls hideOrdinarUi only when selectSport returns true.
 */
package app.livematches

import androidx.viewpager2.widget.ViewPager2
import adapter.FlexiblePageAdapter
import app.analytics2.PromoEvent
import app.settings.items.HasSport
import com.welteza.app.ui.liveFlow.LiveFragment

internal class PageSwipeCallback(
    private val adapter: FlexiblePageAdapter,
    private val fragment: LiveFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Items that are not HasSport, or whose sport is null, are ignored.
        when (val item = adapter.getItem(position)) {
            is HasSport -> {
                val sport = item.sport ?: return
                with(fragment) {
                    if (viewModel.selectSport(PromoEvent.Source.BY_SWIPE, sport)) {
                        hideOrdinarUi()
                    }
                }
            }
        }
    }
}
