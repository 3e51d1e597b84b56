/*
 * Builds a ResultsMatchesViewModel for one sport. The sport and an AppSettingsRepository come from
 * the caller's parameters, while the analytics listener, results repository and items provider
 * come from the scope.
 */
package app.di

import app.analytics.AnalyticsListener
import model.Sport
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics3.CompositeReport
import app.repository.AppSettingsRepository
import app.repository.StatisticsRepository as ResultsRepository
import app.repository.impl.ResultsRepositoryImpl
import results.ResultsMatchesViewModel
import app.viewitems.ItemsProvider
import app.viewitems.ItemsProviderImpl

object ResultsMatchesViewModelFactory: Function2<Scope, ParametersHolder, ResultsMatchesViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ResultsMatchesViewModel {
        // Position 0 must hold a Sport, which is cast directly.
        val sport = DefinitionHelper.getParameter(scope, "\$this\$viewModel", params, "<name for destructuring parameter 0>", Sport::class.java, 0) as Sport
        // The settings repository comes from the caller at position 1, not from the scope.
        val appSettingsRepository: AppSettingsRepository = params.elementAt(1, AppSettingsRepository::class)
        // ResultsRepositoryImpl is cast to ResultsRepository, which is StatisticsRepository under
        // an import alias.
        return ResultsMatchesViewModel(sport, scope.get(CompositeReport::class) as AnalyticsListener, scope.get(ResultsRepositoryImpl::class) as ResultsRepository, scope.get(ItemsProviderImpl::class) as ItemsProvider, appSettingsRepository)
    }
}
