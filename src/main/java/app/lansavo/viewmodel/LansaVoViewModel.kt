/*
 * Holds a boolean flag whose starting value is read once from designStorage.isShown() at
 * construction. The click handlers write to the state flow, and stateLiveData mirrors it for
 * views, with a zero timeout that stops collecting as soon as no observer is active.
 */
package app.lansavo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.livechat2.ScreenVisitStorage
import app.uicore.BaseViewModel
import com.welteza.app.model.Screen
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow

class LansaVoViewModel(
    val appReport: AnalyticsListener,
    val fromScreen: Screen,
    val designStorage: ScreenVisitStorage
) : BaseViewModel() {
    val isDesignEnabled: Boolean = designStorage.isShown()
    val state: MutableStateFlow<Boolean> = MutableStateFlow(isDesignEnabled)
    val stateLiveData: LiveData<Boolean> = state.asLiveData(EmptyCoroutineContext, 0L)
}
