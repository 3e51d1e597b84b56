/*
 * Declares a suspend call that maps a nullable refresh token to a nullable String.
 */
package app.repository

interface TokenRefresher {
    suspend fun refreshToken(refreshToken: String?): String?
}
