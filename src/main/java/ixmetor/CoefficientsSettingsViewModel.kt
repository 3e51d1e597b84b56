/*
 * Exposes the coefficient settings screen as LiveData. The list is rebuilt from the factory
 * whenever the stored limit flow emits.
 */
package ixmetor

import adapter.FlexibleItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.coefficients.CoefficientItemsFactory
import app.livechat2.BalanceStorage
import app.uicore.BaseViewModel
import com.welteza.app.model.Screen
import kotlinx.coroutines.flow.map

class CoefficientsSettingsViewModel(
    gameSettings: BalanceStorage,
    coefficientsSettingsContentMapper: CoefficientItemsFactory,
) : BaseViewModel() {

    /**
     * Each emitted limit becomes a fresh item list, and filterIsInstance drops anything that is
     * not a FlexibleItem. A timeout of 0L stops collecting as soon as no observer remains.
     */
    val settingsState: LiveData<List<FlexibleItem>> = gameSettings.upperLimitFlow()
        .map { lowerLimit ->
            coefficientsSettingsContentMapper.createCoefficientItems(Screen.COEFFICIENTS_SETTINGS, lowerLimit, null).filterIsInstance<FlexibleItem>()
        }
        .asLiveData(coroutineContext, 0L)
}
