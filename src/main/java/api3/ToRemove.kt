/*
 * Serializable value that pairs a string with a Boolean live flag, a BigDecimal and market data.
 */
package api3

import java.io.Serializable
import java.math.BigDecimal

data class ToRemove(val value: String, val isLive: Boolean, val valueBd: BigDecimal, val marketData: String): Serializable
