/*
 * Creates a ConnectivityApiProvider over the HTTP data storage. The storage is fetched under the
 * HttpDataStorageImpl class but typed as HttpDataStorage, so a definition for that implementation
 * class must exist.
 */
package app.di

import app.httpdata.HttpDataStorage
import app.network.provider.ConnectivityApiProvider
import app.storage.HttpDataStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserDataProviderDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): ConnectivityApiProvider {
        val httpDataStorage = p1.get<HttpDataStorage>(HttpDataStorageImpl::class, null, null)
        return ConnectivityApiProvider(httpDataStorage)
    }
}
