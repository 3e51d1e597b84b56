/*
 * Takes a token string in a suspending call and returns a string or null.
 */
package app.repository

interface NicknameLoader {
    suspend fun requestToken(token: String): String?
}
