/*
 * Exposes LiveMatches wrapped in Resource as a StateFlow, plus a reload call.
 */
package app.repository

import com.welteza.app.model.Resource
import model.LiveMatches
import kotlinx.coroutines.flow.StateFlow

interface BalanceRepository {
    fun getBalanceFlow(): StateFlow<Resource<LiveMatches>>
    fun reload()
}
