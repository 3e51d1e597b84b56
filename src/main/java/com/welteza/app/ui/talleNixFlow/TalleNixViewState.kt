/*
 * Immutable state for a screen's toolbar and filter chips, including whether the reset-filters
 * button is shown.
 */
package com.welteza.app.ui.talleNixFlow

import com.welteza.app.uiCore.widget.FilterChip
import com.welteza.app.uiCore.widget.SportAndChampTitle

data class TalleNixViewState(
    val toolbar: ToolbarState,
    val timeModel: FilterChip.Model,
    val videoModel: FilterChip.Model,
    val isResetFiltersButtonVisible: Boolean,
){
    /**
     * Sealed, so a when expression over it covers exactly these two variants without an else
     * branch.
     */
    sealed class ToolbarState{
        data class Champ(
            val sportName: String,
            val champName: String
        ) : ToolbarState()
        data class  SportAndChamp(
            val state: SportAndChampTitle.ActiveTitle,
            val sportName: String,
            val champName: String,
        ) : ToolbarState()
    }
}
