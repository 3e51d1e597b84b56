package app.api.request

import oc.b_2

class FightMatchRequest(
    @field:b_2("match_id") private val matchId: Long,
    @field:b_2("lang_id") private val langId: Int,
    @field:b_2("platforma") private val platform: String
) {
    /**
     * type is always "fight"; only matchId, langId and platform vary from call to call.
     */
    @field:b_2("type")
    private val type: String = "fight"
}
