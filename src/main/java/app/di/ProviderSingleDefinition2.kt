package app.di

import app.network.impl.AdditionalApiProvider
import app.repository.impl.MatchTypeRepositoryImpl

/**
 * Built on the AdditionalApiProvider from scope.b; parameters are not read.
 */
val ProviderSingleDefinition2: Function2<u30.a_2, r30.a_2, MatchTypeRepositoryImpl>
get() = { scope, it ->
    MatchTypeRepositoryImpl(scope.b(null, AdditionalApiProvider::class, null))
}
