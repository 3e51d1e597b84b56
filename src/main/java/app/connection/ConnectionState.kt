/*
 * Models a connection as disconnected, connecting, or connected since a start timestamp.
 */
package app.connection

sealed class ConnectionState {
    object Disconnected : ConnectionState()
    object Connecting : ConnectionState()
    data class Connected(
        val startTimestamp: Long
    ) : ConnectionState()
}
