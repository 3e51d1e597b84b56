package app.api.request

import oc.b_2

/**
 * Carries only platform; it has no session or langId.
 */
class PlatformRequest(
    @field:b_2("platforma") private val platform: String
)
