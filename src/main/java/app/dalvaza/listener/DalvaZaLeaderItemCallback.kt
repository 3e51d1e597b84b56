package app.dalvaza.listener

import com.welteza.app.model.DalvaZaLeader

/**
 * Receives one DalvaZaLeader.Item, unlike DalvaZaLeaderCallback, which receives the whole
 * leader.
 */
interface DalvaZaLeaderItemCallback {
    fun onLeaderItemSelected(event: DalvaZaLeader.Item)
}
