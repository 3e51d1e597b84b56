/*
 * Pairs a URL with a Long timestamp as one serializable value.
 */
package app.report

import java.io.Serializable

data class ReportEntry(
    val url: String,
    val timestamp: Long
) : Serializable
