/*
 * Composes a stake's display name from a base name, an optional handicap in parentheses and an
 * optional suffix.
 */
package app.match.feed

import model.StakeName

object NameFormatter {
    fun buildName(
        ruName: String,
        rareName: String,
        totalSuffix: String,
        totalOrHandicapValue: String
    ): StakeName {
        // 1. Prefix
        val handicapPart =
            if (totalOrHandicapValue.isNotBlank())
                " (${totalOrHandicapValue})"
            else
                ""

        // 2. Suffix
        val suffixPart =
            if (totalSuffix.isNotBlank())
                "$handicapPart $totalSuffix"
            else
                handicapPart

        val updatedRuName = suffixPart.trim()

        // For example, rareName "Total", handicap "2.5" and suffix "over" give "Total (2.5) over".
        // When both handicap and suffix are blank, the result is just rareName.
        val time =
            if (updatedRuName.isBlank()) rareName
            else "$rareName $updatedRuName"

        // value and totalOrHandicapValue both hold the composed name, ruName goes to categoryName,
        // and the raw handicap goes to technicalValue.
        return StakeName(
            value = time,
            totalOrHandicapValue = time,
            shortValue = "",
            categoryName = ruName,
            technicalValue = totalOrHandicapValue
        )
    }
}
