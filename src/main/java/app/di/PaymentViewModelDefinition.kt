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

object PaymentViewModelDefinition : Function2<u30.a_2, r30.a_2, SolvaVanViewModel> {
  override operator fun invoke(`$this$viewModel`: u30.a_2, it: r30.a_2): SolvaVanViewModel {
    // Payment must be passed at index 0 and roomKey at index 1.
    val payment: Payment = it.a(0, Payment::class)
    val roomKey: String = it.a(1, String::class)
    // The constructor takes roomKey before payment, the reverse of their parameter order. Swapping
    // the reads above would shift both arguments.
    return SolvaVanViewModel(`$this$viewModel`.b(null, CompositeReport::class, null), e30.f_2.a(`$this$viewModel`), `$this$viewModel`.b(null, UserRepositoryImpl::class, null), `$this$viewModel`.b(null, PaymentsStorageImpl::class, null), `$this$viewModel`.b(null, StatisticStorage::class, null), `$this$viewModel`.b(null, PaymentsRepositoryImpl::class, null), `$this$viewModel`.b(null, ReportingErrorMapper::class, null), `$this$viewModel`.b(null, PaymentItemsMapper::class, null), roomKey, payment)
  }
}
