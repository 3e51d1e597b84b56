/*
 * Koin definition that builds an ElteRelViewModel from a report and a repository taken from the
 * scope.
 */
package app.di

import app.analytics3.CompositeReport
import app.elteRel.ElteRelViewModel
import app.repository.impl.ElteRelRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The repository is looked up by the concrete ElteRelRepositoryImpl class, so that class itself
 * must be registered.
 */
val BonusViewModelDefinition = { scope: Scope, parameters: ParametersHolder ->
    ElteRelViewModel(
        appReport = scope.get(),
        elteRelRepository = scope.get<app.repository.impl.ElteRelRepositoryImpl>()
    )
}
