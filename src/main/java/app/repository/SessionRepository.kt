package app.repository

import com.welteza.app.model.Resource
import com.welteza.app.model.PromoCode
import r10.t0_2

/**
 * clearSession does not suspend, while saveToken does and needs a coroutine.
 */
interface SessionRepository {
    fun getSessionFlow(): t0_2<Resource<PromoCode>>
    fun clearSession()
    suspend fun saveToken(token: String)
}
