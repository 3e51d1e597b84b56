package app.di

import app.analytics3.CompositeReport
import app.config.SettingsStore
import app.menu.flow.MenuViewModel
import app.repository.impl.UserRepositoryImpl
import app.storage.FlagsStore
import org.koin.core.definition.Definition

/**
 * Each argument is looked up by its concrete registered type when the view model is created; if
 * any one of these eleven types is unregistered, Koin throws and nothing is built.
 */
val BetScreenViewModelDefinition: Definition<MenuViewModel> = {
    MenuViewModel(
        appReport = get(),
        driveRepository = get(),
        favouriteMatchesRepository = get(),
        languageSettings = get(),
        liveChatRepository = get(),
        menuContentMapper = get(),
        messagesRepository = get(),
        remoteSettingsGetter = get(),
        uiSettings = get(),
        userRepository = get(),
        versionStorage = get()
    )
}
