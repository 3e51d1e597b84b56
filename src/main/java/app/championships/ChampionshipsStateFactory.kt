/*
 * Builds the championship list states: a fixed loading state, an error state from a throwable, and
 * content from sports, a selected sport id and championships.
 */
package app.championships

import app.filter.ViewItemsState
import com.welteza.app.model.LineChampionships
import model.Sport

interface ChampionshipsStateFactory {

    val loadingState: ViewItemsState

    fun buildErrorState(throwable: Throwable): ViewItemsState

    fun buildContentState(
        sports: List<Sport>,
        sportId: Int?,
        championships: List<LineChampionships>
    ): ViewItemsState
}
