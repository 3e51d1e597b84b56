package app.di

import app.config.SettingsStore
import sba.anim.SbaAnimViewModel

/**
 * SettingsStore is the view model's sole dependency; parameters are unused.
 */
val ProviderViewModelDefinition: Function2<u30.a_2, r30.a_2, SbaAnimViewModel>
get() = { scope, it ->
    SbaAnimViewModel(
        scope.b(null, SettingsStore::class, null)
    )
}
