/*
 * Implements ReservedStorage with no members; the SharedPreferences argument is not stored.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.ReservedStorage

class ReservedPreferencesStorage(preferences: SharedPreferences): ReservedStorage
