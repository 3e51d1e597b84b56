/*
 * Formats a match score as text and adds the only-single-bets note to a label. Both score
 * properties give an empty string for a null score; they differ only in the spaces around the
 * colon.
 */
package com.welteza.app.model

import android.content.Context
import com.welteza.app.bet.R
import model.Match
import model.MatchInfo
import app.util.getStringOrEmpty

val MatchInfo.scoreAsString: String
    get() {
        return score?.let { (scoreTeam1, scoreTeam2) ->
            "$scoreTeam1:$scoreTeam2"
        } ?: ""
    }

val MatchInfo.scoreAsString2: String
    get() {
        return score?.let { (scoreTeam1, scoreTeam2) ->
            "$scoreTeam1 : $scoreTeam2"
        } ?: ""
    }

/**
 * @param context используется для доступа к строковым ресурсам
 */
fun String.applyOnlySingleBets(match: Match, context: Context): String {
    val result = this

    // A blank label becomes the note alone, and any other label becomes "label (note)".
    return if (match.onlySingleBets) {
        val onlySingleBetsString = context.getStringOrEmpty(R.string.only_single_stakes)
        when {
            result.isBlank() -> onlySingleBetsString
            result.isNotBlank() -> "$result ($onlySingleBetsString)"
            else -> result
        }
    } else {
        result
    }
}
