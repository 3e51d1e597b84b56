/*
 * Turns sports and their loaded championships into one flat list of view items for the
 * championships screen, and also supplies fixed loading, empty and error states. buildContentState
 * walks the sports in their given order and adds a header row first. It then adds one row per
 * sport and, for a sport whose championships have finished loading, one row per championship
 * beneath it. The resulting state carries a matcher for the selected sport's row and asks the list
 * to scroll to the top.
 */
package app.championships

import adapter.FlexibleItem
import adapter.ScrollPosition
import com.welteza.app.bet.R
import app.filter.ViewItemsState
import lineitems.holders.ChampionshipItem
import lineitems.holders.SportHeaderItem
import lineitems.holders.SportItem
import lineitems.holders.SportLoadHeaderItemType
import lineitems.holders.SportLoadItemType
import com.welteza.app.model.LineChampionships
import model.Sport
import com.welteza.app.model.ViewItems
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.settings.items.ErrorItem
import app.settings.items.ListDividerItem
import app.error3.ErrorViewState
import app.util.toErrorState
import app.ui.dialogs.ErrorMessageHandler

class ChampionshipsStateFactoryImpl(
    private val errorMessageHandler: ErrorMessageHandler
) : ChampionshipsStateFactory {

    /**
     * Skeleton placeholders, one header and four sport rows, built once per factory and reused for
     * every load.
     */
    override val loadingState: ViewItemsState = ViewItemsState(
        isVisible = false,
        contentViewItems = ViewItems(
            listOf(
                SportLoadHeaderItemType(),
                SportLoadItemType(),
                SportLoadItemType(),
                SportLoadItemType(),
                SportLoadItemType()
            )
        )
    )

    /**
     * A divider with all four flags false, placed between the header and the empty message when
     * there are no sports.
     */
    private val skeletonState = ListDividerItem(false, false, false, false)

    /**
     * The empty-list message, using the default empty title and message texts and the not-found
     * animation attribute.
     */
    private val emptyState = ErrorItem(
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
            false
        ), true
    )

    /**
     * Wraps a single error item, built from the throwable with code 4100 and the error message
     * handler, in a state with isVisible false.
     */
    override fun buildErrorState(throwable: Throwable): ViewItemsState =
        ViewItemsState(false, ViewItems(listOf(toErrorState(4100, throwable, true, errorMessageHandler))))

    override fun buildContentState(
        sports: List<Sport>,
        sportId: Int?,
        championships: List<LineChampionships>
    ): ViewItemsState {
        // With no sports the championships argument is not read: the list is always the header,
        // the divider and the empty message.
        if (sports.isEmpty()) {
            return ViewItemsState(
                isVisible = false,
                contentViewItems = ViewItems(listOf(SportHeaderItem, skeletonState, emptyState))
            )
        }

        val items = mutableListOf<FlexibleItem>()

        // Becomes the state's isVisible; it turns true only when the selected sport has a
        // championships entry that has finished loading.
        var shouldBeCompleted = false

        items.add(SportHeaderItem)

        for (sport in sports) {
            // find returns the first entry with this sport id, so any later entries for the same
            // sport are ignored.
            val currentChampionships = championships.find { it.sportId == sport.id }
            if (currentChampionships != null) {
                if (sportId != null && sport.id == sportId && !currentChampionships.isLoading) {
                    shouldBeCompleted = true
                }

                // A sport still loading is shown expanded with effect off and gets no championship
                // rows; a loaded sport is collapsed with effect on.
                items.add(SportItem(sport, expanded = currentChampionships.isLoading, effect = !currentChampionships.isLoading))
                if (currentChampionships.isLoading) continue

                // Only the last championship of each sport is highlighted; with three
                // championships, only index 2 is.
                for ((index, championship) in currentChampionships.championships.withIndex()) {
                    items.add(
                        ChampionshipItem(
                            sport = sport,
                            highlighted = index == currentChampionships.championships.lastIndex,
                            championship = championship
                        )
                    )
                }
            } else {
                // A sport with no championships entry appears as a collapsed row with effect off
                // and no children.
                items.add(SportItem(sport, expanded = false, effect = false))
            }
        }

        return ViewItemsState(
            isVisible = shouldBeCompleted,
            contentViewItems = ViewItems(
                items,
                SportIdMatcher(sportId),
                ScrollPosition.TO_TOP
            )
        )
    }

    /**
     * Returns true only for a SportItem whose sport id equals the selected sportId.
     */
    private class SportIdMatcher(val sportId: Int?) : (FlexibleItem) -> Boolean {
        override fun invoke(item: FlexibleItem): Boolean {
            return (item is SportItem) && item.sport.id == sportId
        }
    }
}
