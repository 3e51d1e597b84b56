/*
 * Holds a fixed maximum bet limit of 2000, built from a string as an exact BigDecimal.
 */
package model

object Limits {
    val maxBetLimit = "2000".toBigDecimal()
}
