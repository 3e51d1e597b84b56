package app.di

import androidx.activity.b_2
import app.contract.FavouriteMatchesListener
import app.impl.EventsImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Requests EventsImpl, then casts; ClassCastException unless it is a FavouriteMatchesListener.
 */
val ResolvedListenerSingleDefinition: Function2<Scope, ParametersHolder, FavouriteMatchesListener>
get() = { scope, it ->
    b_2.a(scope, "\$this\$single", it, "it", EventsImpl::class.java, null, null) as FavouriteMatchesListener
}
