/*
 * Sends a session, a platform, an optional promo string and a language id as a JSON body.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class SessionPromoRequest(
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("promo") private val promo: String?,
    @field:SerializedName("lang_id") private val langId: Int
)
