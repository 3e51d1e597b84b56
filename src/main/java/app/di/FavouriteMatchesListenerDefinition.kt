/*
 * Serves FavouriteMatchesListener by casting the scope's EventsImpl, so the listener shares that
 * binding's instance.
 */
package app.di

import app.contract.FavouriteMatchesListener
import app.impl.EventsImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FavouriteMatchesListenerDefinition: Function2<Scope, ParametersHolder, FavouriteMatchesListener>
get() = { scope, it ->
    scope.get(EventsImpl::class) as FavouriteMatchesListener
}
