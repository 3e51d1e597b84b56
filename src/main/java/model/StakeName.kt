/*
 * Holds five string forms of a stake name: full, short, category, technical and total-or-handicap
 * values.
 */
package model

import java.io.Serializable

data class StakeName(
    val value: String,
    val shortValue: String,
    val categoryName: String,
    val technicalValue: String,
    val totalOrHandicapValue: String
) : Serializable
