/*
 * Gson request body sending a session with a nullable product, plus platform and language id.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class ProductSessionRequest(
        @SerializedName("product")
        private val product: String?,
        @SerializedName("session")
        private val session: String,
        @SerializedName("platforma")
        private val platform: String,
        @SerializedName("lang_id")
        private val langId: Int
)
