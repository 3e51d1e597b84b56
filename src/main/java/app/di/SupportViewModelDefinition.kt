/*
 * Holds two view model factories. SupportViewModelDefinition builds SupportViewModel from the
 * support options provider and support repository. SelectSportViewModelDefinition is a plain
 * lambda value with the same Scope and ParametersHolder shape, and it builds SelectSportViewModel
 * from six scope lookups. Neither reads caller parameters.
 */
package app.di

import app.repository.impl.SupportRepositoryImpl
import app.support.SupportOptionsProviderImpl
import support.SupportViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics3.CompositeReport
import app.impl.SportsSorter
import app.repository.impl.BrireMexFilterRepositoryImpl
import app.repository.impl.MainRepositoryImpl
import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.sports.SportsFilterImpl
import selectSport.SelectSportViewModel

object SupportViewModelDefinition : Lambda<SupportViewModel>(2), Function2<Scope, ParametersHolder, SupportViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = SupportViewModel(
        scope.get<SupportOptionsProviderImpl>(),
        scope.get<SupportRepositoryImpl>(),
    )
}

/**
 * Named arguments free this call from positional order. appReport uses an untyped get, so Koin
 * resolves whatever type that constructor parameter declares. The other lookups spell out fully
 * qualified types even though those types are also imported.
 */
val SelectSportViewModelDefinition = { scope: Scope, parameters: ParametersHolder ->
    SelectSportViewModel(
        appReport = scope.get(),
        brireMexFilterRepository = scope.get<app.repository.impl.BrireMexFilterRepositoryImpl>(),
        configureSportsRepository = scope.get<app.repository.impl.SportsIdsSortingRepositoryImpl>(),
        mainRepository = scope.get<app.repository.impl.MainRepositoryImpl>(),
        selectSportContentMapper = scope.get<app.sports.SportsFilterImpl>(),
        sportsSorting = scope.get<app.impl.SportsSorter>()
    )
}
