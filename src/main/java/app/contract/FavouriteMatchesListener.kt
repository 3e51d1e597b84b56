/*
 * Declares the callbacks a listener implements for navigation, refresh, history checks, favourite
 * actions and messages; it fixes no state or call order.
 */
package app.contract

import com.welteza.app.model.CheckClearHistoryEvent
import com.welteza.app.model.FavouriteMatchesAction

interface FavouriteMatchesListener {

    fun onBack()
    fun onCheckClearHistory(
        data: CheckClearHistoryEvent
    )

    fun onFavouriteAction(
        action: FavouriteMatchesAction
    )

    fun onRefresh()
    fun onEmpty()
    fun onMessage(message: String)
    fun onHide()
}
