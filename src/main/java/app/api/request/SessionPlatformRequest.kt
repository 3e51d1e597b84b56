package app.api.request

import oc.b_2

/**
 * The session is annotated "sess" here, whereas the other session requests use "session".
 */
class SessionPlatformRequest(
    @b_2("sess")
    private val session: String,
    @b_2("platforma")
    private val platform: String,
    @b_2("lang_id")
    private val langId: Int
)
