/*
 * Removes a leading "#1" or "#2" marker and trims the rest; blank or unmarked strings come back
 * unchanged.
 */
package app.match.toolbar

fun String.stripHashMarker(): String {
    var marketName = this
    if (marketName.isNotBlank()) {
        marketName = when {
            // For example, "#1 Winner" becomes "Winner".
            marketName.startsWith("#1") -> {
                marketName.replaceFirst("#1", "").trim()
            }
            marketName.startsWith("#2") -> {
                marketName.replaceFirst("#2", "").trim()
            }
            else -> {
                marketName
            }
        }
    }
    return marketName
}
