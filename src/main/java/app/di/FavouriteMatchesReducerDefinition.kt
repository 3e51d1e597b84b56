/*
 * A getter that returns a lambda, and the lambda creates a new FavouriteMatchesReducer and ignores
 * the scope and parameters.
 */
package app.di

import app.galrarex.FavouriteMatchesReducer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FavouriteMatchesReducerDefinition: Function2<Scope, ParametersHolder, FavouriteMatchesReducer>
get() = { scope, it ->
    FavouriteMatchesReducer()
}
