/*
 * Describes a favorites action together with optional target ids, the session, the platform and
 * the language. Gson writes these as a JSON body keyed by the annotations.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

/**
 * favIds, sportId and matchId may be null; Gson by default leaves a null field out of the JSON
 * unless its instance is set to serialize nulls.
 */
class FavoritesActionRequest(
    action: String,
    @field:SerializedName("fav_ids") private val favIds: String?,
    @field:SerializedName("sport_id") private val sportId: Int?,
    @field:SerializedName("match_id") private val matchId: Long?,
    session: String,
    platform: String,
    @field:SerializedName("lang_id") private val langId: Int
) {
    /**
     * action, session and platform come in as plain constructor parameters, so they need body
     * fields of their own to carry the annotations.
     */
    @field:SerializedName("action")
    private val action: String
    @field:SerializedName("session")
    private val session: String
    @field:SerializedName("platforma")
    private val platform: String

    /**
     * This block copies the three plain parameters into their annotated fields, so they serialize
     * just like the fields declared in the constructor.
     */
    init {
        this.action = action
        this.session = session
        this.platform = platform
    }
}
