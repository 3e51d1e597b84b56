/*
 * Turns a ViewPager2 page change into a sport selection. It reads the adapter item at the new
 * position and, if that item carries a sport, selects it with the swipe source. The fragment's
 * ordinary UI is hidden only when the selection really changed.
 */
package app.args.favouritematches

import androidx.viewpager2.widget.ViewPager2
import adapter.FlexiblePageAdapter
import app.analytics2.PromoEvent
import app.settings.items.HasSport
import com.welteza.app.ui.alreVo.FavouriteMatchesFragment

class FavouritesPageChangeListener(
    private val sportsItems: FlexiblePageAdapter,
    private val fragment: FavouriteMatchesFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {

        val anySportHolder = sportsItems.getItem(position)
        // Items that are not HasSport, or whose sport is null, are ignored.
        if (anySportHolder !is HasSport) return
        val sport = anySportHolder.sport ?: return

        val viewModel = fragment.viewModel
        if (viewModel.selectSport(PromoEvent.Source.BY_SWIPE, sport)) {
            fragment.hideOrdinarUi()
        }
    }
}
