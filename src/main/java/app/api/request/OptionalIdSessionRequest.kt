package app.api.request

import oc.b_2

/**
 * Only id may be null; the other four fields are required non-null.
 */
class OptionalIdSessionRequest(
    @field:b_2("id") private val id: Long?,
    @field:b_2("session") private val session: String,
    @field:b_2("platforma") private val platform: String,
    @field:b_2("time_shift") private val timeShift: Int,
    @field:b_2("lang_id") private val langId: Int
)
