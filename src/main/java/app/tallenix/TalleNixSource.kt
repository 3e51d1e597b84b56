/*
 * Contract for building championship-screen adapter items on top of the match card provider. Its
 * one method takes the per-match lookup data for cards (radar ids, top matches, coupon, video ids,
 * favourites), the card style, the active filter and the matches grouped by championship.
 */
package app.tallenix

import adapter.FlexibleItem
import app.match2.MatchVideoId
import app.matches.cards.MatchCardsProvider
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.TalleNixFilter
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.UIMatchCardType
import model.ChampionshipMatches

interface TalleNixSource: MatchCardsProvider {

    fun buildChampMatchItems(
        betRadarIds: Map<Long, BetRadarId?>,
        topMatchesIds: Set<Long>,
        couponWrapper: CouponWrapper,
        matchVideoIds: Map<Long, MatchVideoId>,
        uiMatchCardType: UIMatchCardType,
        favouriteMatches: FavouriteMatches,
        talleNixFilter: TalleNixFilter,
        championshipMatches: List<ChampionshipMatches>,
    ): List<FlexibleItem>
}
