/*
 * Gson body with the single key platform, the same shape as PlatformRequest.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class PlatformStatusRequest(
    @SerializedName("platform") private val platform: String
)
