package app.di

import app.api.ApiScope

import app.galrarex.MainMapper
import app.impl.MainResolverSourceAdmin
import app.network.impl.AdditionalApiProvider
import app.storage.CachedServerMainStorage

/**
 * Three dependencies are fetched and passed in constructor order: provider, mapper, then cached
 * storage.
 */
val TripleDependencySingleDefinition: Function2<u30.a_2, r30.a_2, MainResolverSourceAdmin>
get() = { scope, it ->
    MainResolverSourceAdmin(
        scope.b(null, ApiScope::class, null), scope.b(null, MainMapper::class, null),
        scope.b(null, CachedServerMainStorage::class, null)
    )
}
