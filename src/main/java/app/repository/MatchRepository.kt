package app.repository

import com.welteza.app.model.BetRadarId

import app.match2.MatchResult2
import app.match2.MatchVideoId

import r10.e_2
import r10.t0_2

/**
 * Both maps are keyed by Long. Only getSelectedPeriodFlow has a concrete Int type argument; the
 * other flows are star-projected.
 */
interface MatchRepository {
    fun getBetRadarIds(): Map<Long, BetRadarId>
    fun isFavorite(name: Long): Boolean

    fun getFavoritesFlow(): t0_2<*>
    suspend fun toggleFavorite(name: Long): MatchResult2

    fun getLiveFlow(): t0_2<*>

    suspend fun loadMatch(value: Long): MatchResult2
    fun getMatchStates(): Map<Long, MatchVideoId>
    fun getSelectedPeriodFlow(): e_2<Int>
}
