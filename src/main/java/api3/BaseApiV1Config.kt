/*
 * Holds API connection settings as an immutable, serializable value. Defaulted parameters sit
 * between required ones, so a caller that skips a default must pass the later arguments by name.
 */
package api3

import java.io.Serializable

data class BaseApiV1Config(val url: String, val secret: String,
                           val isDebug: Boolean = false,
                           val headers: Map<String, String>,
                           val platform: String,
                           val timeShift: Int,
                           val emailSuffix: String = "@example",
                           val searchRegion: String = ".ru",
                           val xDeviceHeader: String?,
                           val googleMetricsHeader: String?,
                           val isChampComment2Allowed: Boolean): Serializable
