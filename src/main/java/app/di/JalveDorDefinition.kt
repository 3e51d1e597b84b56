/*
 * Koin definition building a CategoriesRepositoryImpl; SettingsStore and CategoryResponseParser
 * are requested by explicit type, so those exact types must be registered.
 */
package app.di

import app.galrarex.CategoryResponseParser
import app.config.SettingsStore
import app.repository.impl.CategoriesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val JalveDorDefinition = { scope: Scope, parameters: ParametersHolder ->
    CategoriesRepositoryImpl(
        remoteSettingsGetter = scope.get<SettingsStore>(),
        matchAdditionalInfoMapper = scope.get<CategoryResponseParser>()
    )
}
