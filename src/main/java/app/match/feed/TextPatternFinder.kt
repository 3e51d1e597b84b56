/*
 * Searches the type text of match summaries for a regex match shaped like "(left:right)" and
 * returns the trimmed parts of the first usable match.
 */
package app.match.feed

import api.dto.MatchSummary
import java.util.regex.Pattern

object TextPatternFinder {

    /**
     * An invalid regex makes Pattern.compile throw. The method returns null when no summary
     * qualifies.
     */
    fun findPattern(regex: String, list: List<MatchSummary>): Pair<String, String>? {
        val p = Pattern.compile(regex)
        var findPattern: Pair<String, String>? = null

        for (m in list) {

            if (!m.type.isNullOrBlank()) {

                // The type is padded with one space on each side, so the regex also sees those
                // spaces.
                val findType = p.matcher(" " + m.type + " ")

                if (findType.find()) {

                    val found = findType.group(0)

                    // Only the parts before and after the first colon are used; for example, "(A :
                    // B:C)" gives Pair("A", "B").
                    val split = found?.split(":")

                    val exclude = split?.getOrNull(0)
                        ?.replace("(", "")
                        ?.trim()

                    val extras = split?.getOrNull(1)
                        ?.replace(")", "")
                        ?.trim()

                    // A match with either part blank is skipped, and the search continues with the
                    // next summary.
                    if (!exclude.isNullOrBlank() && !extras.isNullOrBlank()) {
                        findPattern = Pair(exclude, extras)
                        break
                    }
                }
            }
        }

        return findPattern
    }
}
