/*
 * Gson body holding only the platform value under the platform key.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class PlatformIdRequest(
    @SerializedName("platform") private val platform: String
)
