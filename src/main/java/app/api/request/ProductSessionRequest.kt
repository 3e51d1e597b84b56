package app.api.request

import oc.b_2

/**
 * The product may be null. All other values are required.
 */
class ProductSessionRequest(
        @b_2("product")
        private val product: String?,
        @b_2("session")
        private val session: String,
        @b_2("platforma")
        private val platform: String,
        @b_2("lang_id")
        private val langId: Int
)
