/*
 * Builds ResultsViewModel from the caller's productId and eight dependencies resolved from the
 * Koin scope, each looked up under a class and passed as the type the view model takes.
 */
package app.di

import app.analytics.AnalyticsListener
import app.analytics3.CompositeReport
import app.banner.items.SportListMapper
import app.contract.ListFilter
import app.impl.SportsSorter
import app.livechat2.VerificationAttemptStorage
import app.repository.ConfigRepository as AllSportsRepository
import app.repository.AppSettingsRepository
import app.repository.ListController
import app.repository.impl.AllSportsRepositoryImpl
import app.repository.impl.MutableSettingsHolder
import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.results.ResultsViewModel
import app.storage.StatisticStorage
import app.viewitems.ErrorMapper
import app.viewitems.ErrorMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResultsViewModelDefinition : Function2<Scope, ParametersHolder, ResultsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ResultsViewModel {
        // Only the first passed parameter is read, and it must be the Int productId, so any
        // further parameters are ignored.
        val (productId: Int) = params

        // productId takes the fifth slot, between the analytics listener and the statistic
        // storage. AllSportsRepository is an import alias of ConfigRepository, so that slot is
        // typed as ConfigRepository while the lookup goes through AllSportsRepositoryImpl.
        // SportListMapper is both the lookup class and the cast type.
        return ResultsViewModel(
            scope.get<ListFilter>(SportsSorter::class),
            scope.get<ListController>(SportsIdsSortingRepositoryImpl::class),
            scope.get<AppSettingsRepository>(MutableSettingsHolder::class),
            scope.get<AnalyticsListener>(CompositeReport::class),
            productId,
            scope.get<VerificationAttemptStorage>(StatisticStorage::class),
            scope.get<AllSportsRepository>(AllSportsRepositoryImpl::class),
            scope.get<SportListMapper>(SportListMapper::class),
            scope.get<ErrorMapper>(ErrorMapperImpl::class),
        )
    }
}
