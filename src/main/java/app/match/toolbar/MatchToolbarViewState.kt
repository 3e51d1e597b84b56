/*
 * Holds immutable match toolbar state: an alpha flag, a balance block and team names with an
 * optional score, each with an EMPTY default made of blank strings, false and null.
 */
package app.match.toolbar

import java.io.Serializable

data class MatchToolbarViewState(
    val isAlphaFixed: Boolean,
    val balanceViewState: BalanceViewState,
    val namesAndScoreViewState: NamesAndScoreViewState,
) {
    companion object {
        val EMPTY = MatchToolbarViewState(
            isAlphaFixed = false,
            balanceViewState = BalanceViewState.EMPTY,
            namesAndScoreViewState = NamesAndScoreViewState.EMPTY
        )
    }

    data class BalanceViewState(val balanceValue: String, val isBalanceVisible: Boolean) {
        companion object {
            val EMPTY = BalanceViewState("", false)
        }
    }

    /**
     * Only this nested state implements Serializable, so it alone can go where a Serializable
     * value is required; a null score stands for no score.
     */
    data class NamesAndScoreViewState(
        val score: Pair<String, String>?, val team1Name: String, val team2Name: String
    ): Serializable {
        companion object {
            val EMPTY = NamesAndScoreViewState(null, "", "")
        }
    }
}
