package app.repository.impl

import app.livechat2.UiSettingsStorage

/**
 * The tabs repository that AppModule registers as a single. No class asks for it, so it only
 * takes what its definition hands in, each parameter of a type that the modules register.
 */
class TabsRepositoryImpl(
    tabsDataStore: UiSettingsStorage,
    favouriteMatchesStore: FavouriteMatchesRepositoryImpl,
)
