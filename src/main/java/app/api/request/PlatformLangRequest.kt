/*
 * Gson request body with only the platform and language id.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class PlatformLangRequest(
        @SerializedName("platforma")
        private val platform: String,
        @SerializedName("lang_id")
        private val langId: Int
)
