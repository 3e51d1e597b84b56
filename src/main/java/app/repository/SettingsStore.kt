/*
 * Stores one Boolean flag under a string key in a suspending call.
 */
package app.repository

interface SettingsStore {
    suspend fun saveFlag(key: String, value: Boolean)
}
