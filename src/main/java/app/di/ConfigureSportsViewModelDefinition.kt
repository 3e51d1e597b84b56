/*
 * Builds the sports-configuration view model from the all-sports repository, the sports-ids
 * sorting repository and the sports list provider. It passes them by position and looks each one
 * up by its concrete class.
 */
package app.di

import app.repository.impl.AllSportsRepositoryImpl
import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.sports.search.SportsListProvider
import app.ui.configureSports.ConfigureSportsViewModel
import org.koin.core.definition.Definition

internal val configureSportsViewModelDefinition: Definition<ConfigureSportsViewModel> = {
    ConfigureSportsViewModel(get<AllSportsRepositoryImpl>(), get<SportsIdsSortingRepositoryImpl>(), get<SportsListProvider>())
}
