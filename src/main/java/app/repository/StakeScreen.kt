/*
 * Exposes screen state through an untyped banner StateFlow, a LiveData of Event and a Flow of
 * LansaVoState. It accepts stakes with an OrdinarAnalyticsBundle, loading toggles, NavCmd
 * navigation, refresh and hide, all synchronously.
 */
package app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.Event
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.StakeModel
import com.welteza.app.model.navCmd.NavCmd
import kotlinx.coroutines.flow.Flow
import lansavo.component.LansaVoState
import kotlinx.coroutines.flow.StateFlow

interface StakeScreen {
    val bannerState: StateFlow<*>
    val events: LiveData<Event>
    val lansaVoStateFlow: Flow<LansaVoState>
    fun addStake(stakeModel: StakeModel, analyticsBundle: OrdinarAnalyticsBundle)
    fun setLoading(isLoading: Boolean)
    fun navigate(navCmd: NavCmd)
    fun refresh()
    fun hide()
}
