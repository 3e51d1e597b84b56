/*
 * Builds a block of debug identifiers for the current match and shows it in a copy dialog on long
 * click. It collects key/value pairs from the repository's current match metadata. It adds a video
 * provider from the ids repository's match states where one exists, then joins the pairs into
 * newline-separated text.
 */
package app.match.toolbar

import android.view.View
import com.welteza.app.model.CurrentMatchMetaData
import com.welteza.app.ui.matchFlow.MatchFragment

class MatchLongClickShareTextListener(private val fragment: MatchFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        with(fragment.viewModel) {
            val list = mutableListOf<Pair<String, String>>()

            val currentMatchMetaData = matchRepository.balance.value
            val idsRepository = idsRepository

            val match = currentMatchMetaData.match
            // With no selected match, the first tab's match id is used. If there are no tabs, the
            // method returns true without showing a dialog.
            if (match == null) {
                val matchTabId = currentMatchMetaData.dralaTia.firstOrNull()?.matchId ?: return true

                list.add("matchId" to matchTabId.toString())

                val videoProvider = idsRepository.getMatchStates()[matchTabId]?.provider
                if (videoProvider != null) {
                    list.add("videoProvider" to videoProvider.toString())
                }
            } else {
                // A Base selection reports its own ids.
                when (match) {
                    is CurrentMatchMetaData.MatchSelection.Base -> {
                        val matchId = match.match.id
                        val sportId = match.match.sport.id
                        val champId = match.match.championship.id

                        list.add("matchId" to matchId.toString())
                        list.add("sportId" to sportId.toString())
                        list.add("champId" to champId.toString())

                        val betRadarId = match.match.betRadarId
                        // A betRadarId of 0 is left out of the text.
                        if (betRadarId != 0L) {
                            list.add("betRadarId" to betRadarId.toString())
                        }

                        // The video provider is only added when the match-state map has an entry
                        // with a non-null provider for this id.
                        val videoProvider = idsRepository.getMatchStates()[matchId]?.provider
                        if (videoProvider != null) {
                            list.add("videoProvider" to videoProvider.toString())
                        }
                    }
                    is CurrentMatchMetaData.MatchSelection.Linked -> {
                        // For a Linked selection, matchId is the linked match's id, sport and
                        // championship come from the linked match, and betRadarId and the video
                        // provider come from the base match.
                        val linkedMatchId = match.linkedMatch.id
                        val baseMatchId = match.baseMatch.id
                        val sportId = match.linkedMatch.sport.id
                        val champId = match.linkedMatch.championship.id

                        list.add("matchId" to linkedMatchId.toString())
                        list.add("baseMatchId" to baseMatchId.toString())
                        list.add("sportId" to sportId.toString())
                        list.add("champId" to champId.toString())

                        val betRadarId = match.baseMatch.betRadarId
                        if (betRadarId != 0L) {
                            list.add("betRadarId" to betRadarId.toString())
                        }

                        val videoProvider = idsRepository.getMatchStates()[baseMatchId]?.provider
                        if (videoProvider != null) {
                            list.add("videoProvider" to videoProvider.toString())
                        }
                    }
                }
            }

            // Each pair is turned into one line by PairFormatter. A Base match with betRadarId 0
            // and no provider gives three lines: matchId, sportId and champId.
            val text = list.joinToString(separator = "\n", transform = PairFormatter)

            showCopyDialog(text)
        }

        return true
    }
}
