/*
 * Describes what a match header displays: either nothing (Empty) or a Normal set of texts, icon
 * and submission flags. The has* flags are derived once from blank checks when a Normal is
 * constructed.
 */
package headertab

import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.isNotBlank

sealed class MatchHeaderState {

    object Empty : MatchHeaderState()

    data class Normal(
        val dateText: String,
        val score1Text: String,
        val score2Text: String,
        val champNameText: String,
        val team1NameText: String,
        val team2NameText: String,
        val sportIconResId: Int,
        val matchStatusText: TextWrapper,
        val outrightNameText: String,
        val additionalScoreText: String,
        val isTeam1SubmissionVisible: Boolean,
        val isTeam2SubmissionVisible: Boolean,
        val additionalScoreDescriptionText: String
    ) : MatchHeaderState() {

        /**
         * These are body properties, so they are left out of equals, hashCode and toString. copy()
         * recomputes them from the new values.
         */
        val hasDate = dateText.isNotBlank()
        val hasScores = score1Text.isNotBlank() && score2Text.isNotBlank()
        val hasTeamNames = team1NameText.isNotBlank() && team2NameText.isNotBlank()
        val hasOutrightName = outrightNameText.isNotBlank()
        val hasAdditionalScore = additionalScoreText.isNotBlank()
        val hasMatchStatus = matchStatusText.isNotBlank()

    }
}
