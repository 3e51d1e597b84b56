/*
 * Assembles a MainMenuBuilder from three dependencies resolved in the calling scope:
 * MenuRepository, RemoteSettingsHolder and SettingsStore, passed in that order. Each lookup has no
 * qualifier and no parameters, so resolution fails if any of these types lacks a definition.
 */
package app.di

import app.menu.MainMenuBuilder
import app.config.SettingsStore
import app.storage.RemoteSettingsHolder
import menu2.MenuRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BannerDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): MainMenuBuilder {
        val menuRepository = p1.get<MenuRepository>(MenuRepository::class, null, null)
        val remoteSettingsHolder = p1.get<RemoteSettingsHolder>(RemoteSettingsHolder::class, null, null)
        val settings = p1.get<SettingsStore>(SettingsStore::class, null, null)
        return MainMenuBuilder(menuRepository, remoteSettingsHolder, settings)
    }
}
