/*
 * Holds an id and a list of coefficients, compared field by field.
 */
package model

import java.io.Serializable

data class PlaceBetResult(
        val id: Long,
        val coefficients: List<Coefficient>
) : Serializable
