/*
 * Gson body of login and platform; by default Gson drops a null login.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class LoginRequest(
    @SerializedName("login") private val login: String?,
    @SerializedName("platform") private val platform: String
)
