/*
 * On every scroll, finds the first completely visible row of the fragment's adapter list and scans
 * forward from it to the first match row or championship header. It writes that row's sport and
 * championship into the view model's sportAndChamp flow. When no such row exists, it writes
 * nothing and the previous value stays.
 */
package app.ui.tallenix

import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.ui.talleNixFlow.TalleNixFragment
import app.settings.items.ChampHeaderItem
import app.settings.items.MatchClassicItem
import app.settings.items.MatchCompactItem
import app.settings.items.MatchItem
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

class ChampScrollListener(
    val layoutManager: WrappedLinearLayoutManager,
    val fragment: TalleNixFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        fragment.adapter.currentList.let { list ->
            when {
                list.isEmpty() -> emptyList()
                // A position of 0 or below, including -1 when no row is completely visible, scans
                // the whole list from the top.
                firstCompletelyVisibleItemPosition <= 0 -> list
                // The position can be past the current list's end. In that case the scan runs over
                // nothing and sportAndChamp is left as is.
                firstCompletelyVisibleItemPosition > list.lastIndex -> emptyList()
                firstCompletelyVisibleItemPosition == list.lastIndex -> listOf(list.last())
                else -> try {
                    // With a list of 10 rows and position 3, rows 3 through 9 are scanned. If
                    // subList throws, the whole list is scanned instead.
                    list.subList(firstCompletelyVisibleItemPosition, list.size)
                } catch (e: Throwable) {
                    list
                }
            }.firstNotNullOfOrNull { item ->
                when (item) {
                    is MatchItem -> Pair(item.match.sport, item.match.championship)
                    is MatchClassicItem -> Pair(item.match.sport, item.match.championship)
                    is MatchCompactItem -> Pair(item.match.sport, item.match.championship)
                    is ChampHeaderItem -> Pair(item.sport, item.championship)
                    else -> null
                }
            }
        }?.let { (sport, champ) ->
            fragment.viewModel.sportAndChamp.value = Pair(sport, champ)
        }
    }
}
