/*
 * Tracks one match: setMatchId takes a Long, and hasChanged takes a match id with Success data
 * that may be null. Three StateFlows publish match metadata, a Long and CurrentMatchData.
 */
package app.repository

import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.CurrentMatchMetaData
import kotlinx.coroutines.flow.StateFlow

interface MatchDataStore {
    val balance: StateFlow<CurrentMatchMetaData>
    val bonusBalance: StateFlow<Long>
    fun setMatchId(id: Long)
    fun hasChanged(matchId: Long, data: CurrentMatchData.Success?): Boolean
    val result: StateFlow<CurrentMatchData>
    fun reload()
}
