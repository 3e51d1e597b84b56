/*
 * Declares a suspend call that takes a match id and a Sport and returns a Match list.
 */
package app.repository

import model.Match
import model.Sport

interface StatisticsRepository {
    suspend fun getStatistics(matchId: Long, timestamp: Sport): List<Match>
}
