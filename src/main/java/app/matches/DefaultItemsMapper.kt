/*
 * Maps a failure to a one-item page holding an error screen, and a sport list to one SportItem per
 * sport in input order.
 */
package app.matches

import adapter.FlexibleItem
import adapter.FlexiblePageItem
import app.ui.dialogs.ErrorMessageHandler
import app.screens.ErrorScreen
import app.sport.navigation.SportItem
import app.util.createErrorViewState as buildErrorState
import model.Sport

class DefaultItemsMapper(
    private val errorMessageHandler: ErrorMessageHandler,
) : ItemsMapper {

    /**
     * The error state is built from the fixed value 4100, the throwable and the message handler.
     */
    override fun mapError(throwable: Throwable): List<FlexiblePageItem> = listOf(
        ErrorScreen(buildErrorState(4100, throwable, errorMessageHandler))
    )

    override fun mapSports(sportList: List<Sport>): ArrayList<FlexiblePageItem> {
        // Presized to the input; an empty list yields an empty ArrayList.
        return ArrayList<FlexiblePageItem>(sportList.size)
            .apply {
                for (sport in sportList) {
                    add(SportItem(sport))
                }
            }
    }
}
