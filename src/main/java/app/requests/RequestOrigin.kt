/*
 * Pairs a domain, sent under the key origin, with a platform name.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class RequestOrigin(
    @SerializedName("origin")
    val domain: String,
    @SerializedName("platform")
    val platform: String
)
