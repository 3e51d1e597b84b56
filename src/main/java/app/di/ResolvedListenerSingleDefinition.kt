package app.di

import androidx.activity.b_2
import app.contract.FavouriteMatchesListener
import app.impl.EventsImpl

/**
 * Requests EventsImpl, then casts; ClassCastException unless it is a FavouriteMatchesListener.
 */
val ResolvedListenerSingleDefinition: Function2<u30.a_2, r30.a_2, FavouriteMatchesListener>
get() = { scope, it ->
    b_2.a(scope, "\$this\$single", it, "it", EventsImpl::class.java, null, null) as FavouriteMatchesListener
}
