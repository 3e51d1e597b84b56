/*
 * Builds one Koin module that binds nine network, proxy and config types as singletons. Each is
 * built by its own definition object the first time it is requested, then reused. Definitions
 * receive the resolving Scope, so they can fetch other bindings from it. Koin resolves these
 * lazily by type, so their order here does not matter.
 */
package app.di

import app.network.ApiScope
import app.language.ConfigService
import app.network.provider.contract.InternalBaseApiHelper
import app.network.provider.contract.InternalVideosApiProvider
import app.network.impl.AdditionalApiProvider
import app.network.provider.ConfigApiProvider
import app.network.provider.ConnectivityApiProvider
import app.network.provider.GoogleApiProvider
import app.proxy2.ProxyResolver
import org.koin.core.module.Module

public object DependencyModules {
    public val module: Module = org.koin.dsl.module {
        // The type argument is the key the instance is registered under, so lookups must ask for
        // ApiScope rather than any concrete subtype.
        single<ApiScope>(
            definition = ApiScopeDefinition
        )
        single<AdditionalApiProvider>(
            definition = AdditionalApiProviderDefinition
        )
        single<ConnectivityApiProvider>(
            definition = UserDataProviderDefinition
        )
        single<GoogleApiProvider>(
            definition = DeviceIdDefinition
        )
        single<ConfigApiProvider>(
            definition = configApiProviderDefinition
        )
        single<ProxyResolver>(
            definition = ProxyResolverDefinition
        )
        single<InternalBaseApiHelper>(
            definition = InternalBaseApiHelperDefinition
        )
        single<ConfigService>(
            definition = ConfigServiceSingleDefinition
        )
        single<InternalVideosApiProvider>(
            definition = InternalVideosApiProviderDefinition
        )
    }
}
