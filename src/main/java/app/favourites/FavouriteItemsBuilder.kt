/*
 * Declares how favourite matches become list items: page-level loading, error and per-sport
 * entries, and match cards built from favourite entries with lookup maps for bet radar ids,
 * videos, top matches and the coupon.
 */
package app.favourites

import adapter.FlexibleItem
import adapter.FlexiblePageItem
import app.matches.cards.MatchCardsProvider
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.ElteRel
import com.welteza.app.model.UIMatchCardType
import model.Sport
import app.match2.MatchVideoId

interface FavouriteItemsBuilder : MatchCardsProvider {

    fun getLoadingItems(): List<FlexiblePageItem>

    fun getErrorItems(): List<FlexiblePageItem>

    fun createErrorItems(throwable: Throwable): List<FlexiblePageItem>

    /**
     * The JvmSuppressWildcards annotations keep the map value types exact in the JVM signature, so
     * Java callers and implementers see no wildcard types.
     */
    fun buildItems(
        sportId: Int,
        entries: List<FavouriteMatches.Entry>,
        betRadarIds: Map<Long, @JvmSuppressWildcards BetRadarId?>,
        topMatchesIds: Set<Long>,
        couponWrapper: CouponWrapper,
        matchVideoIds: Map<Long, @JvmSuppressWildcards MatchVideoId?>,
        uiMatchCardType: UIMatchCardType,
        elteRel: ElteRel,
    ): List<FlexibleItem>

    fun createSportItems(sportList: List<Sport>): java.util.ArrayList<FlexiblePageItem>
}
