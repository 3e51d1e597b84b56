/*
 * Maps a throwable to a single error-screen page and each sport to its own results page, keeping
 * input order.
 */
package app.viewitems

import adapter.FlexiblePageItem
import app.results2.SportResultsPage
import app.screens.ErrorScreen
import app.util.createErrorViewState as buildErrorState
import app.ui.dialogs.ErrorMessageHandler
import model.Sport

class ErrorMapperImpl(private val errorMessageHandler: ErrorMessageHandler) :
    ErrorMapper {

    override fun toErrorItems(throwable: Throwable): List<FlexiblePageItem> {
        // Code 4100 is the same value ItemsProviderImpl passes to toErrorState.
        return listOf(ErrorScreen(buildErrorState(4100, throwable, errorMessageHandler)))
    }

    override fun toSportItems(sportList: List<Sport>): ArrayList<FlexiblePageItem> {
        return ArrayList(sportList.map { SportResultsPage(it) })
    }
}
