/*
 * Loads Settings in a suspending call; both the key and the result may be null.
 */
package app.repository

import app.verification3.Settings

interface SettingsLoader {
    suspend fun loadSettings(key: String?): Settings?
}
