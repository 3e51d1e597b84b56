/*
 * Produces adapter items for a match list: placeholder rows while loading, an error item from a
 * throwable, and query-filtered search results. The empty-results, not-found and loading lists are
 * built once in init, so every call returns those same list objects.
 */
package app.viewitems

import adapter.FlexibleItem
import app.error3.ErrorViewState
import app.settings.items.CrutchVerticalItem
import app.settings.items.ErrorItem
import app.util.toErrorState
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.dialogs.ErrorMessageHandler
import model.Match
import results2.ResultItem
import results2.ResultLoadItem

class ItemsProviderImpl(
    private val errorMessageHandler: ErrorMessageHandler
) : ItemsProvider {

    private val emptyResultsItems: List<FlexibleItem>
    private val errorNotFoundItems: List<FlexibleItem>
    private val loadingItems: List<FlexibleItem>

    /**
     * Both error states share every argument except their title and message strings, and both are
     * shown full screen.
     */
    init {
        emptyResultsItems = listOf(
            ErrorItem(
                ErrorViewState(
                    toTextWrapper(R.string.empty_results_title),
                    "",
                    toTextWrapper(R.string.empty_results_message),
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

        errorNotFoundItems = listOf(
            ErrorItem(
                ErrorViewState(
                    toTextWrapper(R.string.error_not_found_title),
                    "",
                    toTextWrapper(R.string.error_not_found_message),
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
        // Four references to the same ResultLoadItem instance act as placeholder rows.
        loadingItems = listOf(
            ResultLoadItem.instance,
            ResultLoadItem.instance,
            ResultLoadItem.instance,
            ResultLoadItem.instance
        )
    }

    override fun getLoadingItems(): List<FlexibleItem> = loadingItems

    /**
     * Unlike the cached lists, each call builds a new one-element list holding the error item for
     * code 4100.
     */
    override fun getErrorItems(throwable: Throwable): List<FlexibleItem> {
        val state = toErrorState(
            4100,
            throwable,
            true,
            errorMessageHandler
        )
        return listOf(state)
    }

    override fun searchItems(query: String, matches: List<Match>): List<FlexibleItem> {
        // Empty input yields the empty-results state before the query is checked.
        return if (matches.isEmpty()) {
            emptyResultsItems
        } else {
            // Queries shorter than three characters keep every match
            val filteredMatches = matches.filter { match ->
                if(query.length < 3) {
                    true
                } else {
                    // Matching is a case-insensitive substring search on the match name, both team
                    // names and the championship name; for example, query "ars" keeps a match
                    // whose team1Name is "Arsenal".
                    match.name.contains(query, true) ||
                    match.team1Name.contains(query, true) ||
                    match.team2Name.contains(query, true) ||
                    match.championship.name.contains(query, true)
                }
            }
            // Matches existed but none passed the filter, so the not-found state is shown instead
            // of the empty-results one.
            if (filteredMatches.isEmpty()) {
                errorNotFoundItems
            } else {
                // The CrutchVerticalItem always leads the rows, so three kept matches give a
                // four-item list.
                buildList {
                    add(CrutchVerticalItem)
                    filteredMatches.forEach {
                        add(ResultItem(it))
                    }
                }
            }
        }
    }
}
