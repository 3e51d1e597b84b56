package app.api.request

import oc.b_2

/**
 * Here live is a Boolean and the annotation is "platform". Most other requests use an Int and
 * "platforma".
 */
class LivePlatformRequest(
    @b_2("live")
    private val live: Boolean,
    @b_2("platform")
    private val platform: String
)
