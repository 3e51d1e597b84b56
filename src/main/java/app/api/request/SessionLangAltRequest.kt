package app.api.request

import oc.b_2

/**
 * Holds the same three annotated fields as SessionLangRequest2, in the same order.
 */
class SessionLangAltRequest(
    @field:b_2("session") private val session: String,
    @field:b_2("platforma") private val platform: String,
    @field:b_2("lang_id") private val langId: Int
)
