/*
 * Keeps sets of string keys, one set per layout variant, plus a column count for each key, in a
 * serializable value.
 */
package app.settings

import java.io.Serializable

data class MarketLayoutSettings(
    val column: Set<String>,
    val lineTwoRate: Set<String>,
    val lineTwoRateWithHeader: Set<String>,
    val columnCountForMarketId: Map<String, Int>,
    val lineTwoRateWithoutNamesProvider: Set<String>
) : Serializable
