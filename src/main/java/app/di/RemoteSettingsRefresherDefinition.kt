/*
 * Builds RemoteSettingsRefresher from the Android Application, the ApiScope, an optional delegate,
 * an IP info repository, a remote config repository and a ConfigApiProvider.
 */
package app.di

import app.network.ApiScope
import app.network.provider.ConfigApiProvider
import app.repository.NotificationRepository as IpInfoRepository
import app.repository.RemoteConfigRepository
import app.repository.impl.IpInfoRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import com.welteza.app.model.RemoteSettingsRefresher
import com.welteza.app.model.RemoteSettingsRefresherDelegate
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoteSettingsRefresherDefinition : Function2<Scope, ParametersHolder, RemoteSettingsRefresher> {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoteSettingsRefresher {
        // When no delegate can be resolved, getOrNull hands null to the constructor, whereas every
        // other dependency is required and fails resolution if it is absent.
        // NotificationRepository is imported under the IpInfoRepository alias, so the
        // IpInfoRepositoryImpl lookup is typed as NotificationRepository.
        return RemoteSettingsRefresher(
            scope.androidApplication(),
            scope.get<ApiScope>(),
            // The delegate is optional and may not be registered.
            scope.getOrNull<RemoteSettingsRefresherDelegate>(),
            scope.get<IpInfoRepository>(IpInfoRepositoryImpl::class),
            scope.get<RemoteConfigRepository>(RemoteConfigRepositoryImpl::class),
            scope.get<ConfigApiProvider>(),
        )
    }
}
