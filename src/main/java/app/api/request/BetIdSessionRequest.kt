package app.api.request

import oc.b_2

/**
 * Same shape as IdSessionRequest2, with betId in place of id.
 */
class BetIdSessionRequest(
    @field:b_2("bet_id") private val betId: Long,
    @field:b_2("lang_id") private val langId: Int,
    @field:b_2("session") private val session: String,
    @field:b_2("platforma") private val platform: String
)
