/*
 * Stores a nullable token string, saves a secret, and clears the token.
 */
package app.livechat2

interface TokenStorage {
    fun setToken(token: String)
    fun getToken(): String?
    fun saveSecret(secret: String)
    fun clearToken()
}
