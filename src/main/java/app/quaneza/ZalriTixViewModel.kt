/*
 * Builds the list of bet-settings items from six reactive sources and exposes it as LiveData. The
 * user state and five storage flows are packed into an array and wrapped in a private Flow. That
 * Flow combines the latest value of each source and passes them to the content mapper. Any new
 * value from any source rebuilds the whole list.
 */
package app.quaneza

import adapter.FlexibleItem
import androidx.lifecycle.asLiveData
import app.telvolia.ZalriTixProvider
import app.livechat2.CoefficientStrategyStorage
import app.livechat2.BalanceStorage
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import com.welteza.app.model.Screen
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.User
import java.math.BigDecimal
import kotlin.coroutines.EmptyCoroutineContext

class ZalriTixViewModel(
    zalriTix: CoefficientStrategyStorage,
    gameSettings: BalanceStorage,
    userRepository: UserRepository2,
    zalriTixContentMapper: ZalriTixProvider
) : BaseViewModel() {

    /**
     * A cold Flow: each collection starts a fresh combine over the same source flows. asLiveData
     * collects it while the LiveData has active observers.
     */
    private class ZalriTixFlow(
        private val flows: Array<Flow<*>>,
        private val zalriTixContentMapper: ZalriTixProvider
    ) : Flow<List<FlexibleItem>> {

        override suspend fun collect(collector: FlowCollector<List<FlexibleItem>>) {
            // combine emits nothing until every flow has produced a value. It then reruns this
            // lambda with the latest value of each source, in array order, whenever any one emits.
            // The user uses a soft cast, so a missing or non-User value becomes null. A wrong type
            // at any other index throws.
            combine(*flows) { arguments ->
                zalriTixContentMapper.buildSettingsItems(
                    user = arguments[0] as? User,
                    screen = SCREEN,
                    parentScreen = null,
                    alneNexPlus = (arguments[1] as BalanceStorage.Model<BigDecimal>).value,
                    alneNexMinus = (arguments[2] as BalanceStorage.Model<BigDecimal>).value,
                    defaultStake = (arguments[3] as BalanceStorage.Model<BigDecimal>).value,
                    isChangeable = arguments[4] as Boolean,
                    strategyOfChangedCoefficient = arguments[5] as StrategyOfChangedCoefficient
                )
            }.collect(collector)
        }
    }

    /**
     * The order is fixed: user, history, currency, bonus, coefficient, strategy. ZalriTixFlow
     * reads indices 0 to 5 with hard casts, except for the user, so reordering throws
     * ClassCastException.
     */
    val state = arrayOf<Flow<*>>(
        userRepository.userState,
        gameSettings.historyFlow(),
        gameSettings.currencyFlow(),
        gameSettings.bonusFlow(),
        zalriTix.coefficientFlow(),
        zalriTix.strategyFlow()
    )
        .let { flows ->
            ZalriTixFlow(
                flows = flows,
                zalriTixContentMapper = zalriTixContentMapper
            )
        }
        .asLiveData(context = EmptyCoroutineContext)

    private companion object {
        // Passed as the screen for every build, always with parentScreen set to null.
        val SCREEN = Screen.BET_SETTINGS
    }
}
