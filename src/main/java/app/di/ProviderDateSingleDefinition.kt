package app.di

import app.network.impl.AdditionalApiProvider
import app.repository.impl.DateRequestImpl

/**
 * DateRequestImpl is built on the AdditionalApiProvider from scope.b; parameters are unused.
 */
val ProviderDateSingleDefinition: Function2<u30.a_2, r30.a_2, DateRequestImpl>
get() = { scope, it ->
    DateRequestImpl(scope.b(null, AdditionalApiProvider::class, null))
}
