/*
 * Gson body sending a code string with the platform value.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class CodeRequest(
    @SerializedName("code") private val code: String,
    @SerializedName("platform") private val platform: String
)
