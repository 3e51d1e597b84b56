/*
 * Builds the screen's view state from the active filter, the current sport and championship pair,
 * and the title state. The single-sport flag selects which toolbar variant is built. The time and
 * video filters each select a chip. A reset-filters button appears whenever either filter is not
 * at its default.
 */
package app.ui.tallenix

import com.welteza.app.bet.R
import com.welteza.app.model.TalleNixFilter
import com.welteza.app.model.TimeFilter
import com.welteza.app.uiCore.widget.SportAndChampTitle
import com.welteza.app.ui.talleNixFlow.TalleNixFilters
import com.welteza.app.ui.talleNixFlow.TalleNixViewState
import model.Championship
import model.Sport

class ViewStateLambda(val viewModel: TalleNixViewModel) {
    operator fun invoke(
        filter: TalleNixFilter,
        sportAndChamp: Pair<Sport?, Championship?>?,
        sportAndChampTitleState: SportAndChampTitle.ActiveTitle
    ): TalleNixViewState {
        val mapper = viewModel.talleNixParamsMapper
        val singleSport = mapper.talleNixParameters.isSingleSport

        // A null pair, or a null sport or championship, yields an empty title rather than a null.
        val sportTitle = sportAndChamp?.first?.name.orEmpty()
        val champTitle = sportAndChamp?.second?.name.orEmpty()

        // Only the single-sport variant carries the title state; the championship variant ignores
        // it.
        val toolbarState = if (singleSport) {
            TalleNixViewState.ToolbarState.SportAndChamp(
                state = sportAndChampTitleState,
                sportName = sportTitle,
                champName = champTitle
            )
        } else {
            TalleNixViewState.ToolbarState.Champ(
                sportName = sportTitle,
                champName = champTitle
            )
        }
        // ALL keeps the mapper's default chip; every narrower time window gets a closable chip
        // labelled with that window.
        val timeChip = when (filter.timeFilter) {
            TimeFilter.ALL -> mapper.timeChip
            TimeFilter.TODAY -> TalleNixFilters.createCloseChip(R.string.filter_for_today)
            TimeFilter.FOR_2H -> TalleNixFilters.createCloseChip(R.string.filter_for_2h)
            TimeFilter.FOR_6H -> TalleNixFilters.createCloseChip(R.string.filter_for_6h)
            TimeFilter.FOR_12H -> TalleNixFilters.createCloseChip(R.string.filter_for_12h)
            TimeFilter.FOR_24H -> TalleNixFilters.createCloseChip(R.string.filter_for_24h)
            TimeFilter.FOR_3D -> TalleNixFilters.createCloseChip(R.string.filter_for_3d)
            TimeFilter.FOR_WEEK -> TalleNixFilters.createCloseChip(R.string.filter_for_week)
        }

        val videoChip = when (filter.onlyWithVideo) {
            false -> mapper.videoOffChip
            true -> mapper.videoChip
        }

        // For example, ALL with video off hides the button, while FOR_2H with video off shows it.
        val isResetFiltersButtonVisible = filter.timeFilter != TimeFilter.ALL || filter.onlyWithVideo
        return TalleNixViewState(toolbarState, timeChip, videoChip, isResetFiltersButtonVisible)
    }
}
