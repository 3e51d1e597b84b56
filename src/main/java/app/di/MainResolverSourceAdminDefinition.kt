/*
 * Koin definition for MainResolverSourceAdmin. The property getter hands back a fresh lambda on
 * each read, which resolves ApiScope, MainMapper and CachedServerMainStorage and passes them in
 * that order.
 */
package app.di

import app.api.ApiScope

import app.galrarex.MainMapper
import app.impl.MainResolverSourceAdmin
import app.network.impl.AdditionalApiProvider
import app.storage.CachedServerMainStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val MainResolverSourceAdminDefinition: Function2<Scope, ParametersHolder, MainResolverSourceAdmin>
get() = { scope, it ->
    MainResolverSourceAdmin(
        scope.get(ApiScope::class), scope.get(MainMapper::class),
        scope.get(CachedServerMainStorage::class)
    )
}
