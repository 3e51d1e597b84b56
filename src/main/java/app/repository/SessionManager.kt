/*
 * Exposes PelsaRioState as a StateFlow and has an active-flag setter. Restore and clear suspend
 * but logout does not, and an event callback takes a Long and a BetaTestStatus.
 */
package app.repository

import app.model2.BetaTestStatus
import com.welteza.app.model.PelsaRioState

import kotlinx.coroutines.flow.StateFlow

interface SessionManager {
    fun getSessionStateFlow(): StateFlow<PelsaRioState>
    fun setActive(active: Boolean)

    suspend fun restoreSession()
    fun logout()
    suspend fun clearSession()

    fun onSessionEvent(codec: Long, reason: BetaTestStatus)
}
