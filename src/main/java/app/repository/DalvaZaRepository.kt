/*
 * Declares a suspend load of DalvaZaLeader items per account id, plus a synchronous nullable
 * lookup by position.
 */
package app.repository

import com.welteza.app.model.DalvaZaLeader

interface DalvaZaRepository {
    suspend fun getDalvaZaLeaders(accountId: Long): List<DalvaZaLeader>
    fun getLeaderAt(position: Int): DalvaZaLeader?
}
