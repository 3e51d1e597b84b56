package mainnav

import app.player.DrmSessionEvents
import app.player.PlayerEvents

/**
 * Single process-wide slots; setting one replaces the previous listener, and it stays reachable
 * until set to null.
 */
object PlayerListenerHolder {

    var playerEventListener: PlayerEvents.Listener? = null
    var drmSessionListener: DrmSessionEvents.Listener? = null
}
