/*
 * Exposes a PromoCode wrapped in Resource as a StateFlow, along with clearSession and a suspending
 * saveToken.
 */
package app.repository

import com.welteza.app.model.Resource
import com.welteza.app.model.PromoCode
import kotlinx.coroutines.flow.StateFlow

interface SessionRepository {
    fun getSessionFlow(): StateFlow<Resource<PromoCode>>
    fun clearSession()
    suspend fun saveToken(token: String)
}
