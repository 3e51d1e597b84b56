/*
 * Enumerates the three values a banner's displays list can hold.
 */
package com.welteza.app.model

enum class BannerDisplay {
    LINE,
    LIVE,
    PROMO
}
