/*
 * Contract for supplying the items for a card layout, or the items shown after a failure.
 */
package app.matches.cards

import adapter.FlexibleItem
import com.welteza.app.model.UIMatchCardType

interface MatchCardsProvider {
    fun getMatchCards(uiMatchCardType: UIMatchCardType) : List<FlexibleItem>

    fun getErrorCards(throwable: Throwable) : List<FlexibleItem>
}
