/*
 * Turns the repository's current match selection into the header state that the header tab
 * fragment renders. Each value of a repository flow is mapped on its own. A missing selection
 * yields Empty, and a LINE match or a LIVE match that has not started goes to
 * MatchHeaderStateMapper. A started LIVE match is built here with scores, ball possession and an
 * optional linked-match score, and every other match type is shown as completed. The mapped flow
 * is exposed as LiveData, so collection runs only while something observes it.
 */
package headertab

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.welteza.app.bet.R
import com.welteza.app.model.CurrentMatchMetaData
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.getDescription
import com.welteza.app.model.nameOrChampName
import com.welteza.app.model.scoreAsString2
import com.welteza.app.model.isOutright
import com.welteza.app.model.wasStarted
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import kotlinx.coroutines.flow.map
import model.BallOwner
import model.Match
import model.MatchType
import app.repository.MatchDataStore
import app.uicore.BaseViewModel

class HeaderTabInfoViewModel(
    application: Application,
    matchRepository: MatchDataStore,
) : BaseViewModel() {

    /**
     * The mapper supplies the formatting for matches not built here, the two time resolvers for
     * date text, and the application context used below for the tab description.
     */
    private val formatter = MatchHeaderStateMapper(application)

    /**
     * Each emission is mapped into one complete header state with nothing carried over between
     * emissions. The zero timeout on asLiveData cancels collection as soon as the last active
     * observer goes away, and the next active observer starts it again.
     */
    val state: LiveData<MatchHeaderState> = matchRepository.balance.map { metaData ->
        val match = metaData.match ?: return@map MatchHeaderState.Empty
        val matchTab = match.matchTab
        val baseMatchRaw: Match
        val linkedMatch: Match?
        when (match) {
            is CurrentMatchMetaData.MatchSelection.Base -> {
                baseMatchRaw = match.match
                linkedMatch = null
            }
            is CurrentMatchMetaData.MatchSelection.Linked -> {
                baseMatchRaw = match.baseMatch
                linkedMatch = match.linkedMatch
            }
        }
        val baseMatch = baseMatchRaw
        // LINE matches and LIVE matches that have not started both go through the mapper, so only
        // started live matches and other types are built inline.
        when (baseMatch.type) {
            MatchType.LINE -> formatter.mapMatch(baseMatch)
            MatchType.LIVE -> {
                if (baseMatch.wasStarted()) {
                    var otherMatchDescription: String
                    var otherMatchDescriptionScores: String
                    // The additional score needs both parts: if either the linked score string or
                    // the description is blank, both are cleared. For example, a score of "1:0"
                    // with a blank description gives two empty strings, so the pair is always both
                    // filled or both empty.
                    if (linkedMatch != null) {
                        otherMatchDescriptionScores = linkedMatch.matchInfo.scoreAsString2
                        // The description comes from the selected tab, not from the linked match.
                        otherMatchDescription = matchTab.getDescription(formatter.application)
                        if (otherMatchDescription.isBlank() || otherMatchDescriptionScores.isBlank()) {
                            otherMatchDescriptionScores = ""
                            otherMatchDescription = ""
                        }
                    } else {
                        otherMatchDescriptionScores = ""
                        otherMatchDescription = ""
                    }
                    // An outright has no teams or scores, so only the start time, championship and
                    // outright name are filled, and both submission images are hidden.
                    if (baseMatch.isOutright()) {
                        MatchHeaderState.Normal(
                            dateText = formatter.secondTextResolver.formatTime(baseMatch.date),
                            score1Text = "",
                            score2Text = "",
                            champNameText = baseMatch.championship.name,
                            team1NameText = "",
                            team2NameText = "",
                            sportIconResId = 0,
                            matchStatusText = EmptyTextWrapper,
                            outrightNameText = baseMatch.nameOrChampName,
                            additionalScoreText = otherMatchDescriptionScores,
                            isTeam1SubmissionVisible = false,
                            isTeam2SubmissionVisible = false,
                            additionalScoreDescriptionText = otherMatchDescription,
                        )
                    } else {
                        val matchInfo = baseMatch.matchInfo
                        val ballOwner = matchInfo.ballOwner
                        // A missing score shows a dash on both sides. The ball owner picks the
                        // single visible submission image: TEAM2 gives team1 false and team2 true,
                        // and any other owner value hides both.
                        MatchHeaderState.Normal(
                            dateText = "",
                            score1Text = matchInfo.score?.first ?: "—",
                            score2Text = matchInfo.score?.second ?: "—",
                            champNameText = baseMatch.championship.name,
                            team1NameText = baseMatch.team1Name,
                            team2NameText = baseMatch.team2Name,
                            sportIconResId = findSportUIModel(baseMatch.sport.id).iconResId,
                            matchStatusText = EmptyTextWrapper,
                            outrightNameText = "",
                            additionalScoreText = otherMatchDescriptionScores,
                            isTeam1SubmissionVisible = ballOwner == BallOwner.TEAM1,
                            isTeam2SubmissionVisible = ballOwner == BallOwner.TEAM2,
                            additionalScoreDescriptionText = otherMatchDescription,
                        )
                    }
                } else {
                    formatter.mapMatch(baseMatch)
                }
            }
            // RESULTS, and the feed's other kinds like it
            else -> {
                if (baseMatch.isOutright()) {
                    MatchHeaderState.Normal(
                        dateText = formatter.completedDateResolver.formatTime(baseMatch.date),
                        score1Text = "",
                        score2Text = "",
                        champNameText = baseMatch.championship.name,
                        team1NameText = "",
                        team2NameText = "",
                        sportIconResId = 0,
                        matchStatusText = R.string.completed.toTextWrapper(),
                        outrightNameText = baseMatch.nameOrChampName,
                        additionalScoreText = "",
                        additionalScoreDescriptionText = "",
                        isTeam1SubmissionVisible = false,
                        isTeam2SubmissionVisible = false,
                    )
                } else {
                    MatchHeaderState.Normal(
                        dateText = "",
                        score1Text = baseMatch.matchInfo.score?.first ?: "—",
                        score2Text = baseMatch.matchInfo.score?.second ?: "—",
                        champNameText = baseMatch.championship.name,
                        team1NameText = baseMatch.team1Name,
                        team2NameText = baseMatch.team2Name,
                        sportIconResId = 0,
                        matchStatusText = R.string.completed.toTextWrapper(),
                        outrightNameText = "",
                        additionalScoreText = "",
                        isTeam1SubmissionVisible = false,
                        isTeam2SubmissionVisible = false,
                        additionalScoreDescriptionText = "",
                    )
                }
            }
        }
    }.asLiveData(timeoutInMs = 0L)
}
