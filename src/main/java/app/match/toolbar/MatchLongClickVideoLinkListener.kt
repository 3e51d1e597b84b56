/*
 * On long click, shows the video provider of the current base match in a copy dialog, then hides
 * the ordinary UI and consumes the event.
 */
package app.match.toolbar

import android.view.View
import com.welteza.app.model.baseMatch
import com.welteza.app.ui.matchFlow.MatchFragment

class MatchLongClickVideoLinkListener(private val fragment: MatchFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        with(fragment.viewModel) {
            val match = matchRepository.balance.value.match
            if (match != null) {
                val baseMatch = match.baseMatch
                if (baseMatch != null) {
                    // No dialog appears if there is no match, no base match, or no provider in the
                    // match-state map. The ordinary UI is hidden in every case.
                    val videoProvider = idsRepository.getMatchStates()[baseMatch.id]?.provider
                    if (videoProvider != null) {
                        showCopyDialog(videoProvider.toString())
                    }
                }
            }
        }

        fragment.hideOrdinarUi()

        return true
    }
}
