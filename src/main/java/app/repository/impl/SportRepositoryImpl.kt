package app.repository.impl

import app.api.ApiScope
import app.banner.items.SportListMapper
import app.config.SettingsStore
import app.galrarex.TechInfoProvider
import app.storage.SportsIdsSortingStorage
import app.storage.UserSessionStore

/**
 * The sports repository that AppModule registers as a single. No class asks for it, so it only
 * takes what its definition hands in, each parameter of a type that the modules register.
 */
class SportRepositoryImpl(
    settingsStore: SettingsStore,
    sportService: ApiScope,
    userIdDataStore: UserSessionStore,
    kindMapper: SportListMapper,
    appInfoProvider: TechInfoProvider,
    sportIdsScope: SportsIdsSortingStorage,
)
