/*
 * Feeds parse lists of text cells, nulls and blanks included, and checks the MatchInfo it returns:
 * minute, score pair, comment and ball owner. needScore decides whether an n:m pair is split off
 * as the score or left inside the comment. Dotted and slashed numbers on each side of the colon
 * stay whole.
 */
package app.match.feed

import model.BallOwner
import model.MatchInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/** The match cards' score line: minute, score and comment taken apart from the feed's text cells. */
class ScoreTextParserTest {

    @Test
    fun minuteScoreAndBallOwnerAreTakenApart() {
        // The double quote after the minute becomes an apostrophe, the null cell is skipped, and
        // #2 in the comment gives team 2 the ball.
        val info = ScoreTextParser.parse(listOf("45+2\"", null, "2:1", "#2 serve"), needScore = true)
        assertEquals(MatchInfo("45+2'", "2" to "1", "#2 serve", BallOwner.TEAM2), info)
    }

    @Test
    fun dottedAndSlashScoresStayWhole() {
        assertEquals("1.2" to "3.4", ScoreTextParser.parse(listOf("1.2:3.4"), needScore = true).score)
        assertEquals("10/2" to "3/1", ScoreTextParser.parse(listOf("10/2:3/1 overs"), needScore = true).score)
    }

    @Test
    fun withoutScoreTheDigitsStayInTheComment() {
        val info = ScoreTextParser.parse(listOf("Break", "1:0"), needScore = false)
        assertEquals(null, info.score)
        // Without a score, the remaining cells are joined with a dot and a space.
        assertEquals("Break. 1:0", info.comment)
        assertEquals(BallOwner.UNKNOWN, info.ballOwner)
    }

    @Test
    fun blankCellsGiveAnEmptyLineAndPunctuationIsTrimmed() {
        assertEquals(MatchInfo("", null, "", BallOwner.UNKNOWN), ScoreTextParser.parse(listOf(null, " "), needScore = true))
        assertEquals("Goal", ScoreTextParser.parse(listOf("Goal - !"), needScore = true).comment)
    }
}
