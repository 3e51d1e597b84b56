/*
 * This Koin definition ignores its parameters and builds SytaLioViewModel from two concrete
 * classes resolved in the scope, DriveRepositoryImpl and WinnersItemsSourceImpl.
 */
package app.di

import sytaLio.SytaLioViewModel
import app.repository.impl.DriveRepositoryImpl
import app.drive.winners.WinnersItemsSourceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SytaLioViewModelDefinition : Function2<Scope, ParametersHolder, SytaLioViewModel> {
  override operator fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): SytaLioViewModel {
    return SytaLioViewModel(`$this$viewModel`.get(DriveRepositoryImpl::class), `$this$viewModel`.get(WinnersItemsSourceImpl::class))
  }
}
