package app.di

import app.repository.impl.UserRepositoryImpl
import app.storage.ZalriTixStore
import r30.ParametersHolder
import app.nav.fastbetsettings.LansaVoSettingsViewModel
import app.lansavo.items.LansaVoItemsFactory
import u30.Scope

/**
 * All three arguments come from p1, none from p2. Their order must match the constructor: settings
 * store, user repository, items factory.
 */
object ViewModelDefinition3 : Function2<Scope, ParametersHolder, LansaVoSettingsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LansaVoSettingsViewModel {
        return LansaVoSettingsViewModel(p1.b(null, ZalriTixStore::class, null), p1.b(null, UserRepositoryImpl::class, null), p1.b(null, LansaVoItemsFactory::class, null))
    }
}
