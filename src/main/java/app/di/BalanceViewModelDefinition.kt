/*
 * Koin definition that resolves nine dependencies from the scope by exact class and passes them
 * into a new BalanceViewModel; definition parameters are unused.
 */
package app.di

import app.analytics3.CompositeReport
import app.balance.BalanceViewModel
import app.bonus.list.BonusItemsProvider
import app.impl.EventTrigger
import app.error.NetworkErrorMapper
import app.livechat2.FlowHolder
import app.repository.ItemListController
import app.repository.impl.TransactionsRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.UiSettingsStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BalanceViewModelDefinition: Function2<Scope, ParametersHolder, BalanceViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BalanceViewModel {
        // Each get throws a Koin resolution error if no definition for that class is loaded, so
        // all nine types must be registered in the loaded modules.
        val compositeReport: CompositeReport = p1.get(CompositeReport::class)
        val uiSettingsStore: UiSettingsStore = p1.get(UiSettingsStore::class)
        val userRepository: UserRepositoryImpl = p1.get(UserRepositoryImpl::class)
        val flowHolder: FlowHolder = p1.get(FlowHolder::class)
        val sportRepositoryKey: ItemListController = p1.get(ItemListController::class)
        val networkErrorMapper: NetworkErrorMapper = p1.get(NetworkErrorMapper::class)
        val bonusItemsProvider: BonusItemsProvider = p1.get(BonusItemsProvider::class)
        val transactionsRepository: TransactionsRepositoryImpl = p1.get(TransactionsRepositoryImpl::class)
        val eventTrigger: EventTrigger = p1.get(EventTrigger::class)
        // The constructor takes flowHolder before userRepository, the reverse of the fetch order.
        // Only this argument order has to match the constructor; the fetch order does not affect
        // the result.
        return BalanceViewModel(compositeReport, uiSettingsStore, flowHolder, userRepository, sportRepositoryKey, networkErrorMapper, bonusItemsProvider, transactionsRepository, eventTrigger)
    }
}
