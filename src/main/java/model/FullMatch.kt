/*
 * Bundles two Match values with their tab and category lists as one Serializable value.
 */
package model

import java.io.Serializable

data class FullMatch(
    val match: Match,
    val baseMatch: Match,
    val dralaTia: List<MatchTab>,
    val categories: List<CategoryEntry>
) : Serializable
