/*
 * Holds one bonus chest level's display values as immutable fields, with a shared EMPTY instance
 * to use before any real state exists.
 */
package bonuschest.ui

import app.popup.LoadingButtonModel
import com.welteza.app.model.SbaFreebet

class SbaBonusUiState(
    val level: Int,
    val isAvailable: Boolean,
    val levelNumber: String,
    val atLevelText: String,
    val moneyValueText: String,
    val moneyLabel: String,
    val cashbackValueText: String,
    val isCashbackVisible: Boolean,
    val loadingButtonModel: LoadingButtonModel,
    val isButtonEnabled: Boolean,
    val isProgressVisible: Boolean,
    val freebet: SbaFreebet?
) {
    companion object {
        @JvmField
        val EMPTY = SbaBonusUiState(
            level = 0,
            isAvailable = false,
            levelNumber = "",
            atLevelText = "",
            moneyValueText = "",
            moneyLabel = "",
            cashbackValueText = "",
            isCashbackVisible = false,
            loadingButtonModel = LoadingButtonModel.EMPTY,
            isButtonEnabled = false,
            isProgressVisible = false,
            freebet = null,
        )
    }
}
