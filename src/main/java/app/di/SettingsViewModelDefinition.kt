/*
 * Holds two Koin definitions. One returns a new PlaceholderViewModel that takes no arguments. The
 * other gathers seven dependencies from the scope and builds a SettingsViewModel. The second
 * declares SettingsViewModel as its return type and uses reified get calls, which look up each
 * dependency by the declared class of its variable.
 */
package app.di

import app.ui.balance.PlaceholderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config.SettingsStore
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import settings.SettingsViewModel
import app.settings2.SettingsItemsBuilder2
import app.storage.NotificationsStatusStorage
import app.storage.ProxySettingsStorage

object PlaceholderViewModelDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): PlaceholderViewModel {
        return PlaceholderViewModel()
    }
}

object SettingsViewModelDefinition : Function2<Scope, ParametersHolder, SettingsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsViewModel {
        val proxySettingsStorage = scope.get<ProxySettingsStorage>()
        val userRepositoryImpl = scope.get<UserRepositoryImpl>()
        val notificationsStatusStorage = scope.get<NotificationsStatusStorage>()
        val settingsStore = scope.get<SettingsStore>()
        val itemsBuilder = scope.get<SettingsItemsBuilder2>()
        val remoteConfigRepository = scope.get<RemoteConfigRepositoryImpl>()
        val identificationRepository = scope.get<IdentificationRepositoryImpl>()
        // The argument order differs from the lookup order. NotificationsStatusStorage is fetched
        // third but passed sixth, so any reordering must follow the SettingsViewModel constructor,
        // not the lines above.
        return SettingsViewModel(
            proxySettingsStorage,
            userRepositoryImpl,
            settingsStore,
            itemsBuilder,
            remoteConfigRepository,
            notificationsStatusStorage,
            identificationRepository,
        )
    }
}
