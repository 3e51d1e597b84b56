package app.request

import oc.b_2

/**
 * type is a free String; this class places no limit on its values.
 */
class EventTypeRequest(
    @b_2("type") val type: String,
    @b_2("login") val login: String,
    @b_2("bundle_id") val bundleId: String,
)
