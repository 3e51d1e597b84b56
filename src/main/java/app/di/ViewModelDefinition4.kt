package app.di

import sytaLio.SytaLioViewModel
import app.repository.impl.DriveRepositoryImpl
import app.drive.winners.WinnersItemsSourceImpl

object ViewModelDefinition4 : Function2<u30.a_2, r30.a_2, SytaLioViewModel> {
  override operator fun invoke(`$this$viewModel`: u30.a_2, it: r30.a_2): SytaLioViewModel {
    // No parameters are read. Both dependencies are requested by concrete Impl class, so they must
    // be registered under those classes.
    return SytaLioViewModel(`$this$viewModel`.b(null, DriveRepositoryImpl::class, null), `$this$viewModel`.b(null, WinnersItemsSourceImpl::class, null))
  }
}
