/*
 * Records in SharedPreferences whether the favourites guide was shown and mirrors that flag in a
 * StateFlow. reset is a one-way switch to true: it writes the preference before updating the flow,
 * and does nothing once the flag is set.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.FlowResetStorage
import app.util.putBoolean2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FavouriteGuideStorage(
    private val preferences: SharedPreferences
): FlowResetStorage {

    private val favouriteGuideShown =
        MutableStateFlow<Boolean>(preferences.getBoolean("mmsi_favourite_guide_was_shown", false))
    private val favouriteGuideShownFlow: StateFlow<Boolean> = favouriteGuideShown

    override fun getFlow() = favouriteGuideShownFlow

    override fun reset() {
        if (favouriteGuideShown.value) return
        preferences.putBoolean2("mmsi_favourite_guide_was_shown", true)
        favouriteGuideShown.value = true
    }
}
