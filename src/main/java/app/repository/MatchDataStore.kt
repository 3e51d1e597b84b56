package app.repository

import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.CurrentMatchMetaData
import r10.g0_2
import r10.t0_2

interface MatchDataStore {
    val balance: t0_2<CurrentMatchMetaData>
    val bonusBalance: t0_2<Long>
    fun setMatchId(id: Long)
    /**
     * data is nullable, so implementations must answer even when no CurrentMatchData.Success is
     * passed.
     */
    fun hasChanged(matchId: Long, data: CurrentMatchData.Success?): Boolean
    val result: g0_2<CurrentMatchData>
    fun reload()
}
