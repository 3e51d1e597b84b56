/*
 * Represents a screen's state as exactly one of loading, error or success, where only success
 * carries a Model of texts, visibility flags, a progress value and list items.
 */
package app.sba

import adapter.FlexiblePageItem

sealed class SbaState {
    /**
     * Loading and Error are singleton objects, so they hold no data.
     */
    object Loading : SbaState()
    object Error : SbaState()
    data class Success(val model: Model) : SbaState()

    data class Model(
        val pageItems: List<FlexiblePageItem>,
        val canOpenRules: Boolean,
        val isRefreshing: Boolean,
        val levelNameText: String,
        val cashBackActiveText: String,
        val isVisibleLevelName: Boolean,
        val cashBackInactiveText: String,
        val isVisibleCashBackActive: Boolean,
        val leftMoneyForNextLevelText: String,
        val leftMoneyForNextLevelLabelText: String,
        val isVisibleCashBackInactive: Boolean,
        val cashBackActiveLeftTimeText: String,
        val cashBackInactiveLeftTimeText: String,
        val leftMoneyForNextLevelUiProgress: Int,
        val leftMoneyForNextLevelPercentText: String
    )
}
