/*
 * Holds a serializable filter: an optional sport id plus two boolean flags, with an all-off
 * default.
 */
package com.welteza.app.model

import java.io.Serializable

data class BrireMexFilter(
    val sportId: Int?,
    val onlyToday: Boolean,
    val onlyWithVideo: Boolean
) : Serializable {
    companion object {
        val default = BrireMexFilter(sportId = null, onlyToday = false, onlyWithVideo = false)
    }
}
