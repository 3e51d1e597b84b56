/*
 * Scope extension lambda that returns a new LeaderItemsMapperImpl each time Koin invokes it.
 */
package app.di

import app.melravel.LeaderItemsMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LeaderItemsMapperDefinition: Scope.(ParametersHolder) -> LeaderItemsMapperImpl = {
    LeaderItemsMapperImpl()
}
