/*
 * Koin definition that builds FavouriteItemsBuilderImpl from two scope-resolved dependencies.
 */
package app.di

import app.favourites.FavouriteItemsBuilderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavouriteItemsBuilderImplDefinition : Function2<Scope, ParametersHolder, FavouriteItemsBuilderImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): FavouriteItemsBuilderImpl {
        // Each get() infers its type from a constructor parameter, so both types need registered
        // definitions.
        return FavouriteItemsBuilderImpl(scope.get(), scope.get())
    }
}
