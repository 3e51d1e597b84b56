/*
 * Gson serializes the match id, language id and platform into a JSON body, together with a type
 * key that has a fixed value.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class FightMatchRequest(
    @field:SerializedName("match_id") private val matchId: Long,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("platforma") private val platform: String
) {
    /**
     * Every instance sends "fight" here, because the initializer sets it at construction and
     * callers cannot pass another value.
     */
    @field:SerializedName("type")
    private val type: String = "fight"
}
