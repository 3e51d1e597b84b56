/*
 * Holds the URLs for tags and category hints as a plain data class.
 */
package app.settings

data class MatchAdditionalInfoSettings(
    val tagsUrl: String,
    val categoryHintsUrl: String
)
