/*
 * On every scroll, sets the view model's titleState from the type of the first visible row, which
 * may be only partly visible. A match row of any of the three kinds selects CHAMP_NAME; anything
 * else selects SPORT_NAME.
 */
package app.ui.tallenix

import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.ui.talleNixFlow.TalleNixFragment
import app.settings.items.MatchClassicItem
import app.settings.items.MatchCompactItem
import app.settings.items.MatchItem
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.SportAndChampTitle

class ChampTitleScrollListener(
    val layoutManager: WrappedLinearLayoutManager,
    val fragment: TalleNixFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        fragment.viewModel.titleState.value = with(fragment.adapter.currentList) {
            // getOrNull gives null for -1 or an out-of-range position, so an empty list or missing
            // position falls through to SPORT_NAME, as header rows do.
            when (getOrNull(firstVisibleItemPosition)) {
                is MatchItem,
                is MatchClassicItem,
                is MatchCompactItem -> {
                    SportAndChampTitle.ActiveTitle.CHAMP_NAME
                }

                else -> {
                    SportAndChampTitle.ActiveTitle.SPORT_NAME
                }
            }
        }
    }
}
