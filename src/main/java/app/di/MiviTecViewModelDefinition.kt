/*
 * Builds a MiviTecViewModel for one placed bet, taking the Bet from the caller and every other
 * dependency from the scope.
 */
package app.di

import app.analytics3.CompositeReport
import app.mivitec.MiviTecViewModel
import app.config.SettingsStore
import app.repository.impl.UserRepositoryImpl
import app.storage.NotificationsStatusStorage
import app.storage.StatisticStorage
import model.Bet
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Bet must be the first parameter. androidApplication() needs Koin started with an Application
 * context, and UserRepositoryImpl and StatisticStorage are requested by concrete type.
 */
val MiviTecViewModelDefinition: Scope.(ParametersHolder) -> MiviTecViewModel = {
    val (bet: Bet) = it
    MiviTecViewModel(
        placedBet = bet,
        application = androidApplication(),
        userRepository = get<UserRepositoryImpl>(),
        appReport = get(),
        notificationsStorage = get(),
        remoteSettingsGetter = get(),
        statisticStorage = get<app.storage.StatisticStorage>()
    )
}
