/*
 * Assembles a DalvaZaViewModel from four scope lookups. The parameters holder is never read, so
 * callers need pass nothing.
 */
package app.di

import pelbevo.DalvaZaViewModel
import app.melravel.DalvaZaItemsProvider
import app.melravel.DalvaZaItemsProviderImpl
import app.config.ApiSettings
import app.config.SettingsStore
import app.contract.BetCurrencyFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.DalvaZaRepository
import app.repository.impl.DalvaZaRepositoryImpl

object DalvaZaViewModelFactory: Function2<Scope, ParametersHolder, DalvaZaViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DalvaZaViewModel {
        // The repository and items provider are requested by their Impl classes and then cast to
        // the interfaces the view model takes. Those Impl classes must therefore be resolvable in
        // the scope under their own types.
        return DalvaZaViewModel(scope.get(BetCurrencyFormatter::class), scope.get(SettingsStore::class) as ApiSettings, scope.get(DalvaZaRepositoryImpl::class) as DalvaZaRepository, scope.get(DalvaZaItemsProviderImpl::class) as DalvaZaItemsProvider)
    }
}
