/*
 * Search-specific card provider contract: one call turns found matches, with their top, video and
 * favourite data, into adapter items, and the other does the same for stored search queries.
 */
package app.search3

import adapter.FlexibleItem
import app.match2.MatchVideoId
import app.matches.cards.MatchCardsProvider
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.UIMatchCardType
import model.MatchWithStakes

interface SearchMatchesSource : MatchCardsProvider {
    fun buildMatchItems(
        matches: List<MatchWithStakes>,
        topMatchesIds: Set<Long>,
        matchVideoIds: Map<Long, MatchVideoId>,
        uiMatchCardType: UIMatchCardType,
        favouriteMatches: FavouriteMatches,
    ): List<FlexibleItem>

    fun buildSearchQueryItems(
        searchQueries: List<String>
    ): List<FlexibleItem>
}
