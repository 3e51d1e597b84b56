package app.repository

import com.welteza.app.model.BetRadarId

import app.match2.MatchResult2
import app.match2.MatchVideoId

import r10.e_2
import r10.t0_2

/**
 * Every map here, held or flowing, is keyed by the match id (Long).
 */
interface MatchRepository {
    fun getBetRadarIds(): Map<Long, BetRadarId>
    fun isFavorite(name: Long): Boolean

    fun getFavoritesFlow(): t0_2<Map<Long, BetRadarId>>
    suspend fun toggleFavorite(name: Long): MatchResult2

    fun getLiveFlow(): t0_2<Map<Long, MatchVideoId>>

    suspend fun loadMatch(value: Long): MatchResult2
    fun getMatchStates(): Map<Long, MatchVideoId>
    fun getSelectedPeriodFlow(): e_2<Int>
}
