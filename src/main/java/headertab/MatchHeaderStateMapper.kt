/*
 * Turns a Match into a Normal header state with the championship name and a not-started status.
 * Outright matches get nameOrChampName as their outright name and no team names. Other matches get
 * both team names and no outright name. Date, scores and additional texts are always blank, the
 * icon id is 0, and both submission flags are false.
 */
package headertab

import android.app.Application
import com.welteza.app.bet.R
import com.welteza.app.model.nameOrChampName
import com.welteza.app.model.isOutright
import com.welteza.app.model.textWrapper.toTextWrapper
import model.Match
import app.stake.view.FallbackTimeFormatter

class MatchHeaderStateMapper(internal val application: Application) {

    internal val completedDateResolver = FallbackTimeFormatter(application)

    internal val secondTextResolver = FallbackTimeFormatter(application)

    /**
     * Because date and scores are always blank, hasDate and hasScores are false for every result.
     * hasTeamNames is true only for a non-outright match whose two team names are both non-blank.
     */
    fun mapMatch(match: Match): MatchHeaderState.Normal {
        return if (match.isOutright()) {
            // Arguments are positional: the fourth is champNameText and the ninth is
            // outrightNameText, so reordering the Normal constructor silently swaps texts.
            MatchHeaderState.Normal(
                "",
                "",
                "",
                match.championship.name,
                "",
                "",
                0,
                R.string.not_started_yet.toTextWrapper(),
                match.nameOrChampName,
                "",
                isTeam1SubmissionVisible = false,
                isTeam2SubmissionVisible = false,
                ""
            )
        } else {
            MatchHeaderState.Normal(
                "",
                "",
                "",
                match.championship.name,
                match.team1Name,
                match.team2Name,
                0,
                R.string.not_started_yet.toTextWrapper(),
                "",
                "",
                isTeam1SubmissionVisible = false,
                isTeam2SubmissionVisible = false,
                ""
            )
        }
    }
}
