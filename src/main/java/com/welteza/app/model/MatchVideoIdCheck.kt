package com.welteza.app.model

import java.io.Serializable
import model.MatchType

/**
 * Used to [checkAvailability] of different kind of video
 */
data class MatchVideoIdCheck(
    val matchId: Long,
    val sportId: Int,
    private val matchDate: Long,
    val matchType: MatchType
) : Serializable {

    /**
     * True only when matchDate, in epoch milliseconds, is strictly before now.
     */
    fun wasStarted() = matchDate < System.currentTimeMillis()
}
