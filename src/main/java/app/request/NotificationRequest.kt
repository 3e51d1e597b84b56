/*
 * Gson request body with a Long tts value, plus body, name and type strings and the user's login,
 * email and phone.
 */
package app.request

import com.google.gson.annotations.SerializedName

class NotificationRequest(
    @SerializedName("tts") val tts: Long,
    @SerializedName("body") val body: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("login") val login: String,
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String,
)
