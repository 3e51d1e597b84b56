/*
 * getToken may return null, while the suspending loadToken returns a non-null String.
 */
package app.repository

interface TokenProvider {
    fun getToken(): String?
    suspend fun loadToken(): String
    fun isLoggedIn(): Boolean
}
