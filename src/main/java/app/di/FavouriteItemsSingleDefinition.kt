/*
 * Constructs FavouriteItemsBuilderImpl from the NetworkErrorMapper and SettingsStore in the Koin
 * scope and ignores caller parameters.
 */
package app.di

import app.config.SettingsStore
import app.error.NetworkErrorMapper
import app.favourites.FavouriteItemsBuilderImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavouriteItemsSingleDefinition : Lambda<FavouriteItemsBuilderImpl>(2), Function2<Scope, ParametersHolder, FavouriteItemsBuilderImpl> {
    /**
     * The error mapper comes before the settings store, matching the constructor's positional
     * order.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = FavouriteItemsBuilderImpl(
        scope.get<NetworkErrorMapper>(),
        scope.get<SettingsStore>(),
    )
}
