/*
 * Holds forMulti and forOrdinar constraint states plus linked ids; CouponItem treats LOCAL in
 * either as local.
 */
package com.welteza.app.model

data class CouponItemConstraints(
    val forMulti: ForMulti,
    val linkedIds: List<String>,
    val forOrdinar: ForOrdinar,
) {
    enum class ForMulti {
        LOCAL,
        LINKED,
        CLOSED,
        NOTHING,
        ORDINAR_ONLY,
        LIVE_LINE_CASE,
    }

    enum class ForOrdinar {
        LOCAL,
        CLOSED,
        NOTHING,
    }
}
