/*
 * Sends a data string, the platform and a language id, with a type key that has a fixed value, as
 * a JSON body.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class TelDataRequest(
    data: String,
    platform: String,
    @field:SerializedName("lang_id") private val langId: Int
) {
    @field:SerializedName("data")
    private val data: String
    @field:SerializedName("platforma")
    private val platform: String

    /**
     * This is always "tel", set by the initializer at construction.
     */
    @field:SerializedName("type")
    private val type: String = "tel"

    /**
     * Copies the plain data and platform parameters into their annotated fields, so Gson writes
     * them as data and platforma.
     */
    init {
        this.data = data
        this.platform = platform
    }
}
