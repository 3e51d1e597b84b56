/*
 * Exposes a nullable flag, either loaded by a suspending call or read synchronously, plus a reset.
 */
package app.repository

interface FlagSource {
    suspend fun loadEnabled(): Boolean?
    fun isEnabled(): Boolean?
    fun reset()
}
