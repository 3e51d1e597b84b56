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
import androidx.activity.b_2

object BalanceViewModelDefinition: Function2<u30.a_2, r30.a_2, BalanceViewModel> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): BalanceViewModel {
        // Only CompositeReport goes through b_2.a and a cast, so a wrong type here throws
        // ClassCastException before the other values are fetched.
        val compositeReport = b_2.a(p1, "\$this\$viewModel", p2, "it", CompositeReport::class.java, null, null) as CompositeReport
        val uiSettingsStore: UiSettingsStore = p1.b(null, f10.a0_2.a(UiSettingsStore::class.java), null)
        val userRepository: UserRepositoryImpl = p1.b(null, f10.a0_2.a(UserRepositoryImpl::class.java), null)
        val flowHolder: FlowHolder = p1.b(null, f10.a0_2.a(FlowHolder::class.java), null)
        val sportRepositoryKey: ItemListController = p1.b(null, f10.a0_2.a(ItemListController::class.java), null)
        val networkErrorMapper: NetworkErrorMapper = p1.b(null, f10.a0_2.a(NetworkErrorMapper::class.java), null)
        val bonusItemsProvider: BonusItemsProvider = p1.b(null, f10.a0_2.a(BonusItemsProvider::class.java), null)
        val transactionsRepository: TransactionsRepositoryImpl = p1.b(null, f10.a0_2.a(TransactionsRepositoryImpl::class.java), null)
        val eventTrigger: EventTrigger = p1.b(null, f10.a0_2.a(EventTrigger::class.java), null)
        // Argument order differs from fetch order: flowHolder is passed third and userRepository
        // fourth. Keep this order when adding or moving lookups.
        return BalanceViewModel(compositeReport, uiSettingsStore, flowHolder, userRepository, sportRepositoryKey, networkErrorMapper, bonusItemsProvider, transactionsRepository, eventTrigger)
    }
}
