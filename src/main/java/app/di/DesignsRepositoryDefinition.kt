/*
 * Builds DesignsRepository from OldDesignStorage and a second dependency resolved by the
 * constructor's declared type.
 */
package app.di

import app.repository.impl.DesignsRepository
import app.storage.OldDesignStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DesignsRepositoryDefinition: Scope.(ParametersHolder) -> DesignsRepository = {
    DesignsRepository(get<OldDesignStorage>(), get())
}
