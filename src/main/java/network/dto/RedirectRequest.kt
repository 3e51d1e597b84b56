/*
 * Gson body pairing the platform with a redirectUrl string.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class RedirectRequest(
    @SerializedName("platform") private val platform: String,
    @SerializedName("redirectUrl") private val redirectUrl: String
)
