/*
 * Builds LinksViewModel with no parameters. The content mapper is resolved as
 * linksearch.DeepLinkSearch, so that concrete type must be registered. The other four dependencies
 * are inferred from parameter types.
 */
package app.di

import app.config.SettingsStore
import deeplink.DeepLinkAnalyzer
import app.nav.links.LinksViewModel
import app.repository.impl.UserRepositoryImpl
import org.koin.core.definition.Definition

val LinksViewModelDefinition: Definition<LinksViewModel> = {
    LinksViewModel(
        deepLinkAnalyzer = get(),
        linksContentMapper = get<linksearch.DeepLinkSearch>(),
        linksStorage = get(),
        remoteSettingsGetter = get(),
        userRepository = get()
    )
}
