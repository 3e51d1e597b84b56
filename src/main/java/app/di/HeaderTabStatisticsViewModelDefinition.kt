/*
 * Builds a HeaderTabStatisticsViewModel from three positional caller parameters plus scope
 * dependencies.
 */
package app.di

import app.config.SettingsStore
import app.error.NetworkErrorMapper
import app.network.impl.AdditionalApiProvider
import app.repository.impl.UserRepositoryImpl
import headertab.HeaderTabStatisticsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameter order is fixed: index 0 is matchId, 1 is betRadarId and 2 is hasEventCentreUFC.
 * For example, parametersOf(10L, 20L, true) gives matchId 10 and betRadarId 20, and swapping the
 * two ids would swap them silently.
 */
val HeaderTabStatisticsViewModelDefinition: Scope.(ParametersHolder) -> HeaderTabStatisticsViewModel = {
    val (id: Long) = it
    val id2 = it.elementAt<Long>(1, Long::class)
    val id3 = it.elementAt<Boolean>(2, Boolean::class)
    HeaderTabStatisticsViewModel(
        matchId = id,
        apiScope = get(),
        betRadarId = id2,
        userRepository = get<UserRepositoryImpl>(),
        hasEventCentreUFC = id3,
        errorMessageHandler = get(),
        remoteSettingsGetter = get(),
    )
}
