/*
 * Builds the LansaVo settings view model from three dependencies resolved from the scope, with no
 * caller parameters.
 */
package app.di

import app.repository.impl.UserRepositoryImpl
import app.storage.ZalriTixStore
import org.koin.core.parameter.ParametersHolder
import app.nav.fastbetsettings.LansaVoSettingsViewModel
import app.lansavo.items.LansaVoItemsFactory
import org.koin.core.scope.Scope

object LansaVoSettingsViewModelDefinition : Function2<Scope, ParametersHolder, LansaVoSettingsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LansaVoSettingsViewModel {
        // The constructor order is store, user repository, then items factory, so this order must
        // follow the constructor if it changes.
        return LansaVoSettingsViewModel(p1.get(ZalriTixStore::class), p1.get(UserRepositoryImpl::class), p1.get(LansaVoItemsFactory::class))
    }
}
