/*
 * Gson request body that carries only the login, under the JSON key login.
 */
package app.request

import com.google.gson.annotations.SerializedName

class LoginRequest(
    @SerializedName("login") val login: String,
)
