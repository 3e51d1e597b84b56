package app.api.request

import oc.b_2

/**
 * promo is the only nullable field; session, platform and langId are required.
 */
class SessionPromoRequest(
    @field:b_2("session") private val session: String,
    @field:b_2("platforma") private val platform: String,
    @field:b_2("promo") private val promo: String?,
    @field:b_2("lang_id") private val langId: Int
)
