/*
 * Keeps a persisted update-seen flag and mirrors it in a StateFlow that starts from the stored
 * value, or false if absent. reset stores true and pushes true to collectors.
 */
package app.storage

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import app.livechat2.ReloadFlowStorage

class UpdateSeenStorage(
    private val preferences: SharedPreferences
) : ReloadFlowStorage {

    private val key = "version_storage_is_update_seen_652"

    private val isUpdateSeenState = MutableStateFlow(preferences.getBoolean(key, false))
    override fun getFlow() = isUpdateSeenState

    override fun reset() {
        preferences.edit().putBoolean(key, true).apply()
        isUpdateSeenState.value = true
    }

}
