package app.search

import adapter.FlexibleItem
import model.Match
import app.match2.MatchVideoId
import app.match2.Provider

/**
 * Builds search screen items: a loading placeholder, an error state, or the match list.
 */
interface SearchResultsBuilder {
    fun getPlaceholderItems(): List<FlexibleItem>
    fun getErrorItems(throwable: Throwable): List<FlexibleItem>
    fun getMatchItems(
        matches: List<Pair<Match, MatchVideoId>>,
        selectedProvider: Provider?,
        isAutoChooseResolutions: Set<Long>
    ): List<FlexibleItem>
}
