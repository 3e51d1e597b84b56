/*
 * Builds a BonusItemsProvider from the concrete UserRepositoryImpl and NetworkErrorMapper, both
 * named explicitly instead of inferred from the constructor.
 */
package app.di

import app.bonus.list.BonusItemsProvider
import app.error.NetworkErrorMapper
import app.repository.impl.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BonusItemsProviderDefinition: Scope.(ParametersHolder) -> BonusItemsProvider = {
    BonusItemsProvider(get<UserRepositoryImpl>(), get<NetworkErrorMapper>())
}
