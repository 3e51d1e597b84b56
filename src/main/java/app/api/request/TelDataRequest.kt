package app.api.request

import oc.b_2

class TelDataRequest(
    data: String,
    platform: String,
    @field:b_2("lang_id") private val langId: Int
) {
    @field:b_2("data")
    private val data: String
    @field:b_2("platforma")
    private val platform: String

    /**
     * type is fixed to "tel" for every instance; no constructor argument can change it.
     */
    @field:b_2("type")
    private val type: String = "tel"

    init {
        this.data = data
        this.platform = platform
    }
}
