/*
 * Callback interface through which an implementer receives a whole DalvaZaLeader.
 */
package app.dalvaza.listener

import com.welteza.app.model.DalvaZaLeader

interface DalvaZaLeaderCallback {
    fun onLeaderSelected(event: DalvaZaLeader)
}
