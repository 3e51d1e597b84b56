/*
 * Contract for mapping a live-match snapshot into feed items, extending MatchCardsProvider.
 */
package app.matches

import adapter.FlexibleItem
import app.match2.MatchVideoId
import app.matches.cards.MatchCardsProvider
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.LiveMatchesFilter
import com.welteza.app.model.UIMatchCardType
import model.LiveMatches

interface LiveMatchesMapper : MatchCardsProvider {

    /**
     * Receives per-match lookups keyed by match id alongside the coupon, card type and favourites,
     * plus a filter that may narrow the matches.
     */
    fun buildLiveMatches(
        liveMatches: LiveMatches,
        betRadarIds: Map<Long, BetRadarId>,
        topMatchesIds: Set<Long>,
        couponWrapper: CouponWrapper,
        matchVideoIds: Map<Long, MatchVideoId>,
        uiMatchCardType: UIMatchCardType,
        favouriteMatches: FavouriteMatches,
        liveMatchesFilter: LiveMatchesFilter,
    ): List<FlexibleItem>
}
