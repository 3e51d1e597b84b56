/*
 * Each synchronous snapshot pairs with a StateFlow of the same type: getBetRadarIds with
 * getFavoritesFlow, and getMatchStates with getLiveFlow. This lets a caller read current values
 * without collecting. toggleFavorite and loadMatch suspend and return MatchResult2.
 */
package app.repository

import com.welteza.app.model.BetRadarId

import app.match2.MatchResult2
import app.match2.MatchVideoId

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Every map here, held or flowing, is keyed by the match id (Long).
 */
interface MatchRepository {
    fun getBetRadarIds(): Map<Long, BetRadarId>
    fun isFavorite(name: Long): Boolean

    fun getFavoritesFlow(): StateFlow<Map<Long, BetRadarId>>
    suspend fun toggleFavorite(name: Long): MatchResult2

    fun getLiveFlow(): StateFlow<Map<Long, MatchVideoId>>

    suspend fun loadMatch(value: Long): MatchResult2
    fun getMatchStates(): Map<Long, MatchVideoId>
    /**
     * Unlike the others, this is a plain Flow of Int, with no current value to read.
     */
    fun getSelectedPeriodFlow(): Flow<Int>
}
