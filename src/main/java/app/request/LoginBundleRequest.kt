/*
 * Gson request body with a login, a bundle id, and the app version, sent under the key app_v.
 */
package app.request

import com.google.gson.annotations.SerializedName

class LoginBundleRequest(
    @SerializedName("login") val login: String,
    @SerializedName("bundle_id") val bundleId: String,
    @SerializedName("app_v") val appVersion: String,
)
