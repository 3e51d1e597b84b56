/*
 * Builds ProxyResolver from six scope lookups. Koin infers five of them from the named constructor
 * parameters, and only rotatorApiProvider states its type, ConnectivityApiProvider.
 */
package app.di

import app.config.ApiSettings
import app.impl.AppLoggerImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.provider.ConnectivityApiProvider
import app.proxy2.ProxyResolver
import app.storage.CommonStorageImpl
import app.storage.ProxySettingsStorage

object ProxyResolverDefinition : Function2<Scope, ParametersHolder, ProxyResolver> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ProxyResolver {
        // Injection parameters are unused, so the result depends only on what the scope already
        // holds.
        return ProxyResolver(
            application = p1.get(),
            commonStorage = p1.get(),
            logger = p1.get(),
            proxySettings = p1.get(),
            remoteSettingsGetter = p1.get(),
            rotatorApiProvider = p1.get<ConnectivityApiProvider>()
        )
    }
}
