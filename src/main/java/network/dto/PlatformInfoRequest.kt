/*
 * Single-field Gson body that serializes to an object with just platform.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class PlatformInfoRequest(
    @SerializedName("platform") private val platform: String
)
