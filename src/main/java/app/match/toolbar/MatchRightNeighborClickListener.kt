/*
 * Opens the match to the right in the current match chain, if there is one, and always hides the
 * ordinary UI afterwards.
 */
package app.match.toolbar

import android.view.View
import com.welteza.app.ui.matchFlow.MatchFragment
import kotlin.jvm.internal.Lambda

class MatchRightNeighborClickListener(private val fragment: MatchFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment.viewModel) {
            // The neighbour depends on the current matchDuration. A null result skips navigation
            // but still hides the ordinary UI.
            val rightNeighbor = matchScreenBundle.matchChain.getRightNeighbor(matchDuration)
            if (rightNeighbor != null) {
                openMatch(matchItem = rightNeighbor)
            }
        }

        fragment.hideOrdinarUi()
    }
}
