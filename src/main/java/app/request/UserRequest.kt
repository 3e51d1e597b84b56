/*
 * Gson request body that carries only the login, the same shape as LoginRequest.
 */
package app.request

import com.google.gson.annotations.SerializedName

class UserRequest(
    @SerializedName("login") val login: String,
)
