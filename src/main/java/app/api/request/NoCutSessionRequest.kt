package app.api.request

import oc.b_2

class NoCutSessionRequest(
    @field:b_2("lang_id") private val langId: Int,
    @field:b_2("session") private val session: String,
    @field:b_2("platforma") private val platform: String
) {
    /**
     * noCut is always 1; no constructor argument can change it.
     */
    @field:b_2("no_cut")
    private val noCut: Int = 1
}
