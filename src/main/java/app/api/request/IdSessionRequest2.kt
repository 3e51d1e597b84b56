package app.api.request

import oc.b_2

/**
 * Every field is a private constructor val, so nothing changes after construction.
 */
class IdSessionRequest2(
    @field:b_2("id") private val id: Long,
    @field:b_2("lang_id") private val langId: Int,
    @field:b_2("session") private val session: String,
    @field:b_2("platforma") private val platform: String
)
