/*
 * Groups a list of HistoryItem entries with an Int count into one Java-serializable value.
 */
package model

import java.io.Serializable

data class HistoryPage(
        val count: Int,
        val items: List<HistoryItem>) : Serializable
