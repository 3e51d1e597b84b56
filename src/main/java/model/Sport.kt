/*
 * A Serializable sport entry; matchCount is nullable, so callers must handle a missing count.
 */
package model

import java.io.Serializable

data class Sport(
    val id: Int,
    val name: String,
    val matchCount: Int?
) : Serializable
