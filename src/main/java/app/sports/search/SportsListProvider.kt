/*
 * Turns a list of sports into the rows of a sports picker: a fixed skeleton while loading, one
 * error row on failure, and for real data a pinned section and an all-sports section narrowed by a
 * search query. filterSports first passes the sports through the injected ListFilter. It then
 * places each survivor in the pinned or unpinned section by whether its id is in the given id
 * list. Two different full-screen empty states tell "no sports at all" apart from "nothing
 * matches".
 */
package app.sports.search

import adapter.FlexibleItem
import app.contract.ListFilter
import app.ui.dialogs.ErrorMessageHandler
import app.error3.ErrorViewState
import app.settings.items.CrutchVerticalItem
import app.settings.items.ErrorItem
import app.sports.items.ConfigurableSportItem
import app.sports.items.ConfigurableSportLoadItem
import app.sports.items.ConfigurableSportsHeaderItem
import app.sports.items.ConfigurableSportsHeaderLoadItem
import app.util.toErrorState
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import model.Sport

class SportsListProvider(
    private val sportsSorting: ListFilter,
    private val errorMessageHandler: ErrorMessageHandler,
) : SportsListSource {

    /**
     * Returned when no sports were passed in, before any filtering or query matching happens.
     */
    private val emptyItems = listOf(
        ErrorItem(
            ErrorViewState(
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
                false,
            ),
            fullScreen = true,
        ),
    )

    /**
     * Returned when sports exist but none survive both the ListFilter and the query.
     */
    private val emptyFilterItems = listOf(
        ErrorItem(
            ErrorViewState(
                R.string.empty_match_no_filters_title.toTextWrapper(),
                "",
                R.string.empty_match_no_filters_message.toTextWrapper(),
                EmptyTextWrapper,
                EmptyTextWrapper,
                EmptyTextWrapper,
                null,
                null,
                null,
                R.attr.lottieNotFound,
                false,
                false,
                false,
            ),
            fullScreen = true,
        ),
    )

    /**
     * Placeholder rows: one header and thirteen sport rows numbered 1 to 13. getDefaultItems
     * returns this same list on every call.
     */
    private val allItems: List<FlexibleItem> = listOf(
        ConfigurableSportsHeaderLoadItem,
        ConfigurableSportLoadItem(1),
        ConfigurableSportLoadItem(2),
        ConfigurableSportLoadItem(3),
        ConfigurableSportLoadItem(4),
        ConfigurableSportLoadItem(5),
        ConfigurableSportLoadItem(6),
        ConfigurableSportLoadItem(7),
        ConfigurableSportLoadItem(8),
        ConfigurableSportLoadItem(9),
        ConfigurableSportLoadItem(10),
        ConfigurableSportLoadItem(11),
        ConfigurableSportLoadItem(12),
        ConfigurableSportLoadItem(13),
    )

    override fun getDefaultItems(): List<FlexibleItem> {
        return allItems
    }

    /**
     * Always a one-element list, built by toErrorState from the throwable and errorMessageHandler.
     */
    override fun getErrorItems(throwable: Throwable): List<FlexibleItem> {
        return listOf(
            toErrorState(4100, throwable, true, errorMessageHandler)
        )
    }

    override fun filterSports(
        sports: List<Sport>,
        sportsIdsSorting: List<Int>,
        query: String,
    ): List<FlexibleItem> {
        if (sports.isEmpty()) return emptyItems

        return buildList {
            val checkedSports = mutableListOf<ConfigurableSportItem>()
            val uncheckedSports = mutableListOf<ConfigurableSportItem>()

            // Trimming makes a query of only spaces count as blank, so it keeps every sport. Any
            // other query matches names by case-insensitive substring.
            val selectedQuery = query.trim()

            // Within each section, sports keep the order in which the ListFilter returns them.
            sportsSorting
                .filter(sports, sportsIdsSorting)
                .forEach { sport ->
                    sport
                        .takeIf { selectedQuery.isBlank() || sport.name.contains(selectedQuery, ignoreCase = true) }
                        ?.also {

                            // Example: sports Football(1) and Tennis(2), ids [2] and query " ten "
                            // keep only Tennis, which is added as checked.
                            if (sportsIdsSorting.contains(sport.id)) {
                                checkedSports.add(ConfigurableSportItem(sport, true))
                            } else {
                                uncheckedSports.add(ConfigurableSportItem(sport, false))
                            }
                        }
                }

            // In that example the result is CrutchVerticalItem, the pinned header and Tennis. A
            // query of "xyz" matches nothing and yields emptyFilterItems instead.
            if (checkedSports.isNotEmpty() || uncheckedSports.isNotEmpty()) {
                add(CrutchVerticalItem)

                if (checkedSports.isNotEmpty()) {
                    add(ConfigurableSportsHeaderItem(R.string.pinned, isTopOverlapEnabled = false))
                    addAll(checkedSports)
                }
                if (uncheckedSports.isNotEmpty()) {
                    // The all-sports header overlaps upward only when a pinned section sits above
                    // it.
                    add(
                        ConfigurableSportsHeaderItem(
                            R.string.all_kinds_of_sports,
                            isTopOverlapEnabled = checkedSports.isNotEmpty()
                        )
                    )
                    addAll(uncheckedSports)
                }
            } else {
                addAll(emptyFilterItems)
            }
        }
    }
}
