/*
 * Builds SolvaVanViewModel from two caller parameters, a Payment at index 0 and a room key String
 * at index 1. It also takes the application and seven registrations from the scope.
 */
package app.di

import com.welteza.app.model.Payment
import app.error.ReportingErrorMapper
import app.payment.mapper.PaymentItemsMapper
import app.analytics3.CompositeReport
import app.repository.impl.PaymentsRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import solvaVan.SolvaVanViewModel
import app.storage.PaymentsStorageImpl
import app.storage.StatisticStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object SolvaVanViewModelDefinition : Function2<Scope, ParametersHolder, SolvaVanViewModel> {
  override operator fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): SolvaVanViewModel {
    // elementAt throws if the caller passes too few parameters or one of them has a different
    // type.
    val payment: Payment = it.elementAt(0, Payment::class)
    val roomKey: String = it.elementAt(1, String::class)
    // The two caller values go last and in reverse of the order they are read: roomKey comes
    // before payment.
    return SolvaVanViewModel(`$this$viewModel`.get(CompositeReport::class), `$this$viewModel`.androidApplication(), `$this$viewModel`.get(UserRepositoryImpl::class), `$this$viewModel`.get(PaymentsStorageImpl::class), `$this$viewModel`.get(StatisticStorage::class), `$this$viewModel`.get(PaymentsRepositoryImpl::class), `$this$viewModel`.get(ReportingErrorMapper::class), `$this$viewModel`.get(PaymentItemsMapper::class), roomKey, payment)
  }
}
