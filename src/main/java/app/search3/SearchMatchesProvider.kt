/*
 * Maps search results and stored search queries to adapter items for the search screen. Found
 * matches go through the base mapper's shared card builder, grouped by sport. Query history
 * becomes a header followed by the queries, newest first. Empty inputs get full-screen error items
 * that are built once per instance and reused on every call.
 */
package app.search3

import adapter.FlexibleItem
import app.config.ApiSettings
import app.error3.ErrorViewState
import app.ui.dialogs.ErrorMessageHandler
import app.matches.cards.BaseMatchCardsMapper
import searchItems.SearchHeaderItem
import searchItems.SearchQueryItem
import app.settings.items.ErrorItem
import com.welteza.app.bet.R
import com.welteza.app.model.Defaults
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.UISpace
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import model.MatchWithStakes
import app.match2.MatchVideoId

class SearchMatchesProvider(
    errorMessageHandler: ErrorMessageHandler,
    remoteSettingsGetter: ApiSettings
) : BaseMatchCardsMapper(MatchesFrom.SEARCH_SCREEN, remoteSettingsGetter, errorMessageHandler), SearchMatchesSource {

    /**
     * A single full-screen not-found error, shown when a search finds no matches. Only the title,
     * message and animation attribute are set; every other field is empty or off.
     */
    private val notFoundItems = run {
        val viewState = ErrorViewState(
            R.string.error_not_found_title.toTextWrapper(),
            "",
            R.string.error_not_found_message.toTextWrapper(),
            EmptyTextWrapper,
            EmptyTextWrapper,
            EmptyTextWrapper,
            null,
            null,
            null,
            R.attr.lottieNotFound,
            false,
            false,
            false
        )

        listOf(
            ErrorItem(
                viewState,
                fullScreen = true
            )
        )
    }

    /**
     * Same layout as notFoundItems but with the empty-query texts, shown when there is no query
     * history.
     */
    private val emptyQueryItems = run {
        val viewState = ErrorViewState(
            R.string.err_search_matches_empty_query_title.toTextWrapper(),
            "",
            R.string.err_search_matches_empty_query_message.toTextWrapper(),
            EmptyTextWrapper,
            EmptyTextWrapper,
            EmptyTextWrapper,
            null,
            null,
            null,
            R.attr.lottieNotFound,
            false,
            false,
            false
        )

        listOf(
            ErrorItem(
                viewState,
                fullScreen = true
            )
        )
    }

    private val emptyItems = emptyList<FlexibleItem>()
    private val loadingItems2 = emptyList<FlexibleItem>()
    private val errorItems = emptyList<FlexibleItem>()

    /**
     * No matches returns notFoundItems. Otherwise cards are built grouped by sport, with no bet
     * radar ids or linked entries and with the default coupon wrapper.
     */
    override fun buildMatchItems(matches: List<MatchWithStakes>, topMatchesIds: Set<Long>, matchVideoIds: Map<Long, MatchVideoId>, uiMatchCardType: UIMatchCardType, favouriteMatches: FavouriteMatches): List<FlexibleItem> {
        return if (matches.isEmpty()) {
            notFoundItems
        } else {
            buildMatchCards(
                comment = "",
                matches = matches,
                betRadarIds = emptyMap(),
                whoHasLinked = emptySet(),
                topMatchesIds = topMatchesIds,
                couponWrapper = Defaults.couponWrapper,
                matchVideoIds = matchVideoIds,
                uiMatchCardType = uiMatchCardType,
                favouriteMatches = favouriteMatches,
                shouldGroupBySport = true
            )
        }
    }

    /**
     * For queries ["a", "b", "c"] the output is the header, then "c" highlighted with a normal
     * divider, "b" with a normal divider, and "a" with no divider. The last input entry is shown
     * first and highlighted.
     */
    override fun buildSearchQueryItems(searchQueries: List<String>): List<FlexibleItem> {
        return if (searchQueries.isEmpty()) {
            emptyQueryItems
        } else {

            val list = ArrayList<FlexibleItem>()
            list.add(SearchHeaderItem)

            // newest queries go first
            for (index in searchQueries.lastIndex downTo 0) {
                list.add(
                    SearchQueryItem(
                        searchQuery = searchQueries[index],
                        isHighlighted = index == searchQueries.lastIndex,
                        bottomDividerUISpace = if (index == 0) {
                            // The oldest query closes the list, so it gets no divider below it.
                            UISpace.NONE
                        } else {
                            UISpace.NORMAL
                        }
                    )
                )
            }
            list

        }
    }

    /**
     * Each of the three card-type getters returns an empty list, whichever type is asked for.
     */
    override fun getClassicCards(): List<FlexibleItem> = loadingItems2
    override fun getCompactCards(): List<FlexibleItem> = errorItems
    override fun getModernCards(): List<FlexibleItem> = emptyItems
}
