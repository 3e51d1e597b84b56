/*
 * Builds the dialog's list items from the user and six settings flows through the ZalriTix mapper,
 * and exposes them as LiveData. Values are read by index, so the argument order of combine fixes
 * what each index holds.
 */
package app.daltevan

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.zalritix.ZalriTixBuilder
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import adapter.FlexibleItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.User
import app.livechat2.CoefficientStrategyStorage
import app.livechat2.BalanceStorage
import java.math.BigDecimal
import kotlinx.coroutines.flow.combine

class DalteVanDialogViewModel(
    fromScreen: Screen,
    zalriTix: CoefficientStrategyStorage,
    gameSettings: BalanceStorage,
    userRepository: UserRepository2,
    dalteVanDialogContentMapper: ZalriTixBuilder,
) : BaseViewModel() {

    /**
     * combine emits once all seven flows have emitted, then again on every change. The hard casts
     * throw ClassCastException on an unexpected type, while values[0] turns into null through as?.
     * A timeout of 0L stops collection as soon as no observer is active.
     */
    val content: LiveData<List<FlexibleItem>> = combine(
        userRepository.userState,

        gameSettings.historyFlow(),
        gameSettings.currencyFlow(),
        gameSettings.bonusFlow(),
        gameSettings.upperLimitFlow(),

        zalriTix.coefficientFlow(),
        zalriTix.strategyFlow(),
    ) { values ->

        dalteVanDialogContentMapper.buildZalriTixItems(
            user = values[0] as? User,
            screen = Screen.COUPON_SETTINGS,
            parentScreen = fromScreen,
            alneNexPlus = (values[1] as BalanceStorage.Model<BigDecimal>).value,
            alneNexMinus = (values[2] as BalanceStorage.Model<BigDecimal>).value,
            defaultStake = (values[3] as BalanceStorage.Model<BigDecimal>).value,
            withCoefficientTemplates = values[4] as Boolean,
            alwaysUseBetAmountTemplates = values[5] as Boolean,
            strategyOfChangedCoefficient = values[6] as StrategyOfChangedCoefficient
        )
    }.asLiveData(coroutineContext, 0L)
}
