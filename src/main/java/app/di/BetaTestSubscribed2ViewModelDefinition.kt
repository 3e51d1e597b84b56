package app.di

import app.betatest.subscribed2.BetaTestSubscribed2ViewModel
import app.config.SettingsStore
import app.error.NetworkErrorMapper
import app.repository.impl.BetaTestRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.BetaTestStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Callers must pass a Boolean as the first parameter, which becomes canTransferLeaderStatus. Resolution fails
 * if it is missing or of another type. All other dependencies come from the scope.
 */
val BetaTestSubscribed2ViewModelDefinition: Scope.(ParametersHolder) -> BetaTestSubscribed2ViewModel = {
    val (service: Boolean) = it
    BetaTestSubscribed2ViewModel(
        canTransferLeaderStatus = service,
        userRepository = get<UserRepositoryImpl>(),
        betaTestRepository = get(),
        betaTestStorage = get(),
        remoteConfigRepository = get<RemoteConfigRepositoryImpl>(),
        errorMessageHandler = get<app.error.NetworkErrorMapper>(),
        remoteSettingsGetter = get(),
    )
}
