/*
 * Request body of platform, language id and a Long id; unlike the sibling classes, its JSON keys
 * are camelCase and platform has no trailing a.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class BetRadarRequest(
    @SerializedName("platform") private val platform: String,
    @SerializedName("langId") private val langId: Int,
    @SerializedName("betRadarId") private val betRadarId: Long
)
