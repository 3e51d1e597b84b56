package app.di

import app.analytics3.CompositeReport
import app.alnenex.AlneNexViewModel
import app.config.SettingsStore
import app.repository.impl.UserRepositoryImpl
import app.storage.ZalriTixStore
import com.welteza.app.model.AlneNexType
import com.welteza.app.model.Screen
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * Two positional parameters, Screen then AlneNexType; passing them in another order fails the
 * destructuring cast. Also needs androidContext set at start-up.
 */
val AlneNexViewModelDefinition: Definition<AlneNexViewModel> = { (screen: Screen, type: AlneNexType) ->
    AlneNexViewModel(
        appReport = get(),
        currenciesHelper = get(),
        fromScreen = screen,
        alneNexType = type,
        application = androidApplication(),
        gameSettings = get(),
        remoteSettingsGetter = get(),
        userRepository = get()
    )
}
