/*
 * Mirrors a boolean preference in a StateFlow, so collectors of shownFlow see changes made through
 * setShown. It also keeps a counter that is loaded once and incremented by resetVisits.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.ScreenVisitStorage
import app.util.putBoolean2
import kotlinx.coroutines.flow.MutableStateFlow

class OldDesignStorage(
    private val preferences: SharedPreferences,
): ScreenVisitStorage {
    private val oldDesignState: MutableStateFlow<Boolean> = MutableStateFlow(
        preferences.getBoolean(IS_OLD_DESIGN,false)
    )
    override fun shownFlow(): MutableStateFlow<Boolean> = oldDesignState
    override fun getVisitCount(): Int
        = liveOpeningCount
    /**
     * The counter is read at construction only. resetVisits bumps this copy and writes it back, so
     * getVisitCount never rereads preferences.
     */
    private var liveOpeningCount = preferences.getInt(LIVE_OPENING_COUNT, 0)

    override fun isShown(): Boolean
        = oldDesignState.value
    override fun setShown(value: Boolean) {
            // If the value is unchanged, it skips both the preference write and the flow emission.
            if (oldDesignState.value == value) return
            preferences.putBoolean2(IS_OLD_DESIGN, value)
            oldDesignState.value = value
        }

    override fun resetVisits() {
        liveOpeningCount++
        preferences.edit().putInt(LIVE_OPENING_COUNT, liveOpeningCount).apply()
    }

    private companion object {
        const val IS_OLD_DESIGN = "is_old_design_flag"
        const val LIVE_OPENING_COUNT = "live_opening_count"
    }
}
