package app.di

import app.analytics3.CompositeReport
import app.impl.SportsSorter
import app.repository.impl.BrireMexFilterRepositoryImpl
import app.repository.impl.MainRepositoryImpl
import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.sports.SportsFilterImpl
import selectSport.SelectSportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no parameters; all six collaborators resolve by concrete class and throw if any lacks a
 * definition.
 */
val SupportViewModelDefinition = { scope: Scope, parameters: ParametersHolder ->
    SelectSportViewModel(
        pagedCounter = scope.get<MainRepositoryImpl>(),
        sportsSortingRepository = scope.get<SportsIdsSortingRepositoryImpl>(),
        analyticsListener = scope.get<CompositeReport>(),
        sportsSorter = scope.get<SportsSorter>(),
        sportsFilter = scope.get<SportsFilterImpl>(),
        brireMexFilterStore = scope.get<BrireMexFilterRepositoryImpl>()
    )
}
