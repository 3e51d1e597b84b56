/*
 * Holds in-app configuration: API URL, count, time window, version and optional properties.
 */
package app.settings

class InAppSettings(
    val apiUrl: String, val count: Int,
    val startTime: Long,
    val version: Int,
    val properties: Map<String, String>?,
    val endTime: Long,
    val betsUntil: String,
    val prizesList: String
)
