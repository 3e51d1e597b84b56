/*
 * Supplies SbaAnimViewModel with the SettingsStore taken from the scope. The getter returns a
 * fresh lambda on every read.
 */
package app.di

import app.config.SettingsStore
import sba.anim.SbaAnimViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val SbaAnimViewModelDefinition: Function2<Scope, ParametersHolder, SbaAnimViewModel>
get() = { scope, it ->
    SbaAnimViewModel(
        scope.get(SettingsStore::class)
    )
}
