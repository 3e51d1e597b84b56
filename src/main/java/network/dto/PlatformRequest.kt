/*
 * Gson request body whose one non-null field writes the platform key.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class PlatformRequest(
    @SerializedName("platform") private val platform: String
)
