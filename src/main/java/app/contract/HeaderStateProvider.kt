/*
 * Exposes the header's observable state: SingleLiveEvent channels for ticker, balance, counter,
 * banner and promo values, plus Flows for promo and header state.
 */
package app.contract

import app.uicore.SingleLiveEvent
import com.welteza.app.model.CheckClearHistoryEvent
import com.welteza.app.model.Event
import com.welteza.app.model.FavouriteMatchesAction
import kotlinx.coroutines.flow.Flow

interface HeaderStateProvider {
    val ticker: SingleLiveEvent<FavouriteMatchesAction>
    val balanceFlow: SingleLiveEvent<String>
    val counterFlow: SingleLiveEvent<Event>

    /**
     * Banner, promo and counter all carry Event, so observers tell them apart only by which
     * property they read.
     */
    val bannerFlow: SingleLiveEvent<Event>
    val promoFlow: SingleLiveEvent<Event>
    val promoState: Flow<Event>

    val headerState: Flow<CheckClearHistoryEvent>
}
