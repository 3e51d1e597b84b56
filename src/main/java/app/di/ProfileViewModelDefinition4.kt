package app.di

import app.repository.impl.ConfigRepositoryImpl
import app.repository.impl.ListControllerImpl
import app.sports.search.SportsListSourceImpl
import app.ui.configureSports.ConfigureSportsViewModel
import org.koin.core.definition.Definition

/**
 * Positional arguments: config repository, list controller, then sports list source.
 */
internal val configureSportsViewModelDefinition: Definition<ConfigureSportsViewModel> = {
    ConfigureSportsViewModel(get<ConfigRepositoryImpl>(), get<ListControllerImpl>(), get<SportsListSourceImpl>())
}
