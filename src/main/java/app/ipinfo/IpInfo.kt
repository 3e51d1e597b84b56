/*
 * Serializable value holding an IP, its country code, timestamp and source JSON.
 */
package app.ipinfo

import java.io.Serializable

data class IpInfo(
    val ip: String,
    val timestamp: Long,
    val sourceJson: String,
    val countryCode: String
) : Serializable
