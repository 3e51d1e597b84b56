/*
 * Sends a language id, session and platform, plus a no_cut flag that has a fixed value, as a JSON
 * body serialized by Gson.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class NoCutSessionRequest(
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String
) {
    /**
     * This is 1 in every instance, set by the initializer, and no constructor argument can change
     * it.
     */
    @field:SerializedName("no_cut")
    private val noCut: Int = 1
}
