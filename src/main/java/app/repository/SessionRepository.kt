package app.repository

import r10.t0_2

/**
 * clearSession does not suspend, while saveToken does and needs a coroutine.
 */
interface SessionRepository {
    fun getSessionFlow(): t0_2<*>
    fun clearSession()
    suspend fun saveToken(token: String)
}
