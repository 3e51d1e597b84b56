/*
 * Builds adapter items for the search screen. Loading and empty states reuse lists created once
 * per builder, and errors become one fullscreen item via toErrorState. getMatchItems renders a row
 * of provider chips from all matches, then, if the provider filter leaves any, matches grouped
 * under sport headers.
 */
package app.search

import adapter.FlexibleItem
import app.ui.dialogs.ErrorMessageHandler
import app.error3.ErrorViewState
import app.match2.MatchVideoId
import app.match2.Provider
import app.settings.items.CrutchPointItem
import app.settings.items.CrutchVerticalItem
import app.settings.items.ErrorItem
import app.settings.items.LoadMaxItem
import app.settings.items.SportHeaderItem
import app.util.toErrorState
import com.welteza.app.bet.R
import com.welteza.app.model.UISpace
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.FilterChip
import model.Match
import app.items.live.NestedListItem
import app.items.live.FilterChipProviderItem
import app.items.live.LiveVideoItem

class SearchResultsBuilderImpl(
    private val errorMessageHandler: ErrorMessageHandler
) : SearchResultsBuilder {

    /**
     * Shared across calls: every empty search returns this same fullscreen item list.
     */
    private val emptyResult = listOf(
        ErrorItem(
            errorViewState = ErrorViewState(
                R.string.empty_default_title.toTextWrapper(),
                "",
                R.string.empty_default_message.toTextWrapper(),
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
            ),
            fullScreen = true
        )
    )

    private val placeholderItems = listOf(LoadMaxItem)

    override fun getPlaceholderItems(): List<FlexibleItem> = placeholderItems
    override fun getErrorItems(throwable: Throwable): List<FlexibleItem> {
        // The throwable and handler pass straight through; the result becomes the list's single
        // item.
        val errorViewState = toErrorState(
            titleTextRes = 4100,
            throwable = throwable,
            isFullscreenItem = true,
            errorMessageHandler = errorMessageHandler

        )

        return listOf(errorViewState)
    }

    override fun getMatchItems(
        matches: List<Pair<Match, MatchVideoId>>,
        selectedProvider: Provider?,
        isAutoChooseResolutions: Set<Long>
    ): List<FlexibleItem> {
        // With no matches there are no providers, so the empty state replaces the chip row too.
        if (matches.isEmpty()) {
            return emptyResult
        }

        // Compares by providerId only; a null provider keeps every match.
        val filteredItemsList = if (selectedProvider != null) {
            matches.filter { it.second.provider.providerId == selectedProvider.providerId }
        } else {
            matches
        }

        val result = mutableListOf<FlexibleItem>()

        // Chips come from all matches, not the filtered ones, so other providers stay selectable;
        // duplicates are removed by equality.
        val providers = matches.map { it.second.provider }
            .distinct()
            .sortedWith(ValueComparator())

        // Since matches is non-empty here and each pair yields a provider, this branch always
        // runs.
        if (providers.isNotEmpty()) {
            val providersList = arrayListOf<FlexibleItem>()
            providersList.add(CrutchPointItem)
            providers.forEach {
                val isSelectedProvider = it == selectedProvider

                providersList.add(
                    FilterChipProviderItem(
                        FilterChip.Model(
                            labelTW = it.toString().toTextWrapper(),
                            selected = isSelectedProvider,
                            leftImageResId = null,
                            rightImageResId = if (isSelectedProvider) R.drawable.ic_close_2 else null
                        ), it
                    )
                )
            }

            result.add(NestedListItem(providersList))
        }

        // When the filter leaves nothing, only the chip row is returned.
        if (filteredItemsList.isEmpty()) {
            return result
        }

        result.add(CrutchVerticalItem)

        // A sport gets one header, before its first match, even when its matches are not adjacent.
        val sportIdsAlreadyAdded = HashSet<Int>()

        filteredItemsList.forEachIndexed { i, (match, video) ->
            val sport = match.sport
            val sportId = sport.id
            if (!sportIdsAlreadyAdded.contains(sportId)) {
                sportIdsAlreadyAdded.add(sportId)
                // The set size is checked after insertion, so the first header gets SMALL spacing
                // and later ones NORMAL.
                result.add(
                    SportHeaderItem(
                        sport = sport,
                        uiSpace = if (sportIdsAlreadyAdded.size == 1) UISpace.SMALL
                        else UISpace.NORMAL
                    )
                )
            }

            // Example with sports A, A, B, A: dividers on the first A, the B and the last A, not
            // the second A; headers only for A and B.
            val isFollowingAfterSameSport =
                filteredItemsList.getOrNull(i - 1)?.first?.sport?.id == sportId

            // autoChooseResolution is true when the match id is in isAutoChooseResolutions.
            result.add(
                LiveVideoItem(
                    match = match,
                    provider = video.provider,
                    showDivider = !isFollowingAfterSameSport,
                    autoChooseResolution = isAutoChooseResolutions.contains(match.id)
                )
            )
        }

        return result
    }

    /**
     * Ascending by providerId.
     */
    private class ValueComparator : Comparator<Provider> {
        override fun compare(o1: Provider, o2: Provider): Int {
            return o1.providerId.compareTo(o2.providerId)
        }
    }

}
