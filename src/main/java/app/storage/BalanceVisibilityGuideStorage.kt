/*
 * Remembers in SharedPreferences whether the balance visibility guide was shown and mirrors that
 * flag in a StateFlow; reset only ever turns it on, so once true it stays true.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.FlowHolder
import app.util.putBoolean2
import kotlinx.coroutines.flow.MutableStateFlow

class BalanceVisibilityGuideStorage(
    private val preferences: SharedPreferences
) : FlowHolder {

    private val balanceVisibilityGuideShown =
        MutableStateFlow<Boolean>(
            preferences.getBoolean(
                "bsi_balance_visibility_guide_was_shown",
                false
            )
        )

    override fun getFlow(): MutableStateFlow<Boolean> = balanceVisibilityGuideShown

    override fun reset() {
        // Returning early when the flag is already true avoids a repeated preference write.
        if (balanceVisibilityGuideShown.value) return
        balanceVisibilityGuideShown.value = true
        preferences.putBoolean2("bsi_balance_visibility_guide_was_shown", true)
    }
}
