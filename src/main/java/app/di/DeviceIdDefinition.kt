/*
 * Builds a GoogleApiProvider from HttpDataStorageImpl and DeviceUUIDProvider. Both are looked up
 * in the calling scope without a qualifier or parameters, and the storage is requested by its
 * concrete implementation class.
 */
package app.di

import app.network.provider.GoogleApiProvider
import app.storage.HttpDataStorageImpl
import com.welteza.app.model.DeviceUUIDProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeviceIdDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): GoogleApiProvider {
        val httpDataStorage = p1.get<HttpDataStorageImpl>(HttpDataStorageImpl::class, null, null)
        val deviceUUIDProvider = p1.get<DeviceUUIDProvider>(DeviceUUIDProvider::class, null, null)
        return GoogleApiProvider(httpDataStorage, deviceUUIDProvider)
    }
}
