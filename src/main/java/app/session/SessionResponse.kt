package app.session

import oc.b_2

class SessionResponse(
    @field:b_2("data")
    val data: SessionData?,
) {
    /**
     * Both fields are nullable, so missing keys deserialize to null.
     */
    class SessionData(
        @field:b_2("session")
        val session: String?,
    )
}
