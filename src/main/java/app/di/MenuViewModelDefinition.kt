/*
 * Koin definition for MenuViewModel, passing eleven named arguments. Those with an explicit type
 * argument resolve by that implementation class, and the others by the type Kotlin infers from the
 * constructor's parameter. Because the arguments are named, their order here need not follow the
 * constructor.
 */
package app.di

import app.analytics3.CompositeReport
import app.config.SettingsStore
import app.menu.flow.MenuViewModel
import app.repository.impl.UserRepositoryImpl
import app.storage.FlagsStore
import org.koin.core.definition.Definition

val MenuViewModelDefinition: Definition<MenuViewModel> = {
    MenuViewModel(
        appReport = get(),
        driveRepository = get<app.repository.impl.DriveRepositoryImpl>(),
        favouriteMatchesRepository = get<app.repository.impl.FavouriteMatchesRepositoryImpl>(),
        languageSettings = get(),
        liveChatRepository = get<app.repository.impl.LivechatRepositoryImpl>(),
        menuContentMapper = get<app.usermenu.UserMenuProviderImpl>(),
        messagesRepository = get<app.repository.impl.MessagesRepositoryImpl>(),
        remoteSettingsGetter = get(),
        uiSettings = get(),
        userRepository = get(),
        versionStorage = get<app.storage.UpdateSeenStorage>()
    )
}
