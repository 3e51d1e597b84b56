package app.api.request

import oc.b_2

/**
 * The minimal pair of platform and language id.
 */
class PlatformLangRequest(
        @b_2("platforma")
        private val platform: String,
        @b_2("lang_id")
        private val langId: Int
)
