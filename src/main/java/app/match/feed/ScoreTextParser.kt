/*
 * Turns a list of text cells into match info. The cells are joined into one string, and a minute
 * mark, plus a score when asked for, are found by regex and cut out of it. The remaining text is
 * cleaned of stray spacing and punctuation at its ends. A "#1" or "#2" left in that text marks
 * which team holds the ball. Failures in the regex and cleanup steps fall back to empty or
 * untrimmed values instead of throwing.
 */
package app.match.feed

import model.BallOwner
import model.MatchInfo
import java.util.regex.Pattern

internal object ScoreTextParser {

    /**
     * Stripped repeatedly from either end of the remaining text in any mix, so "Goal!.?" becomes
     * "Goal".
     */
    val trimChars = listOf('.', ',', '!', '?', '-', '=')
    /**
     * Applied in list order by normalizeSpacing, pulling a space that sits before a comma or dot
     * onto the preceding word.
     */
    val spacingFixes = listOf(" , " to ", ", "  , " to ", ", "   , " to ", ", " . " to ". ",
        "  . " to ". ", "   . " to ". ", "  " to " ", "   " to " ")

    /**
     * Matches a minute mark ending in a quote or apostrophe, such as 45' or 90+3', with an
     * optional number and +, < or > prefix that must not follow a colon.
     */
    val minutePattern = Pattern.compile("((?<!(:\\s?))((\\d+)?\\s?[+<>]))?\\s?\\d+[\"']")

    // Patterns for extracting score
    val dottedScorePattern = Pattern.compile("\\d*\\.\\d*:\\d*\\.\\d*")
    val slashScorePattern = Pattern.compile("\\d*/\\d*:\\d*/\\d*")
    val colonScorePattern = Pattern.compile("\\d*:\\d*")

    /**
     * Parses text cells into MatchInfo (minute, score, remaining text, ball owner).
     */
    fun parse(values: List<String?>, needScore: Boolean): MatchInfo {
        // Cells "45'" and "1:0" give ". 45'. 1:0"; the leading ". " is removed later by the
        // trimming steps.
        var joined = ""
        // Non-blank cells are joined with ". ", or with a space if the text already ends with a dot
        for (cell in values) {
            joined = joined.trim()
            if (cell.isNullOrBlank()) continue
            joined = if (joined.endsWith(".")) (joined + " " + cell) else (joined + ". " + cell)
        }
        // Nothing to parse when every cell is null or blank.
        if (joined.isBlank()) return MatchInfo("", null, "", BallOwner.UNKNOWN)

        val minute = try {
            val m = minutePattern.matcher(joined)
            if (m.find()) m.group(0)?.trim().orEmpty() else ""
        } catch (e: Throwable) { "" }

        // Dotted, slash and colon forms are tried in turn, so "1.5:2.5" keeps its decimals instead
        // of yielding the colon match "5:2".
        val scoreStr = if (needScore) {
            val pair = extractScorePair(dottedScorePattern, joined)
                ?: extractScorePair(slashScorePattern, joined)
                ?: extractScorePair(colonScorePattern, joined)
            pair?.let { it.first + ":" + it.second }
        } else null

        // Removes the first literal occurrence of the minute and then the score; for ". 45'. 1:0"
        // this leaves ". . ", which the trimming below reduces to empty.
        var markPart = joined.let { s0 -> if (minute.isNotBlank()) s0.replaceFirst(minute, "") else s0 }
        markPart = markPart.let { s -> if (!scoreStr.isNullOrBlank()) s.replaceFirst(scoreStr, "") else s }

        markPart = if (markPart.isNotBlank()) {
            val s1 = markPart.trim()
            try {
                stripTrailing(stripLeading(normalizeSpacing(s1)))
            } catch (e: Throwable) { s1 }
        } else ""

        // Team 1's marker is checked first when both markers appear.
        val owner = when {
            markPart.contains("#1") -> BallOwner.TEAM1
            markPart.contains("#2") -> BallOwner.TEAM2
            else -> BallOwner.UNKNOWN
        }

        // Quotes in the minute become apostrophes, and the score string is split back into two
        // sides at its first colon.
        return MatchInfo(minute.replace("\"", "'"), scoreStr?.let { minute2 -> Pair(first = minute2.substringBefore(":"), second = minute2.substringAfter(":")) }, markPart, owner)
    }

    /**
     * Only the first match is examined; a match with a blank side, such as a bare ":" found by the
     * colon pattern, yields null rather than a later full score.
     */
    fun extractScorePair(p: Pattern, s: String): Pair<String, String>? {
        return try {
            val m = p.matcher(s)
            if (m.find()) {
                val t = m.group(0)?.trim()
                val parts = t?.split(":")
                val first = parts?.getOrNull(0)?.trim()?.takeIf { it.isNotBlank() }
                val second = parts?.getOrNull(1)?.trim()?.takeIf { it.isNotBlank() }
                if (first != null && second != null) Pair(first, second) else null
            } else null
        } catch (e: Throwable) { null }
    }

    fun normalizeSpacing(input: String): String {
        var s = input.trim()
        if (s.isEmpty()) return s
        for ((from, to) in spacingFixes) if (s.contains(from)) s = s.replace(from, to)
        return s.trim()
    }

    fun stripTrailing(input: String): String {
        var s = input.trim()
        if (s.isEmpty()) return ""
        for (char in trimChars) {
            if (s.isEmpty()) return s
            // The recursive call trims and rescans all characters after each removal, so "Goal!."
            // loses the dot and then the "!" to give "Goal".
            if (s.last() == char) s = stripTrailing(s.substring(0, s.length - 1))
        }
        return s
    }

    fun stripLeading(input: String): String {
        var s = input.trim()
        if (s.isEmpty()) return ""
        for (char in trimChars) {
            if (s.isEmpty()) return s
            // Works like stripTrailing from the front, trimming whitespace again after each
            // removed character.
            if (s[0] == char) s = stripLeading(s.substring(1))
        }
        return s
    }
}
