package app.di

import app.network.ApiScope
import app.repository.impl.SportGamesTvRepository

/**
 * Built on the ApiScope from scope.b; parameters are not read.
 */
val ProviderWrapperSingleDefinition: Function2<u30.a_2, r30.a_2, SportGamesTvRepository>
get() = { scope, it ->
    SportGamesTvRepository(scope.b(null, ApiScope::class, null))
}
