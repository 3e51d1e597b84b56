/*
 * Koin definition for LiveMatchesViewModel. One Int comes from the caller's parameters and the
 * rest are resolved from the scope. Some are requested by an explicit implementation class, the
 * others by the constructor's declared parameter types.
 */
package app.di

import app.analytics3.CompositeReport
import app.impl.SportsSorter
import app.livematches.LiveMatchesViewModel
import app.matches.DefaultItemsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.LiveSportsRepositoryImpl
import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.StatisticStorage
import app.storage.UiSettingsStore

object LiveMatchesViewModelDefinition : Function2<Scope, ParametersHolder, LiveMatchesViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): LiveMatchesViewModel {
        // component1 reads parameter 0 as Int and throws if the caller passed no parameters or a
        // value of another type. The value is then passed as pageSize.
        val sportId = p2.component1<Int>()

        return LiveMatchesViewModel(
            configureSportsRepository = p1.get(),
            liveContentMapper = p1.get(),
            userRepository = p1.get<UserRepositoryImpl>(),
            appReport = p1.get<CompositeReport>(),
            sportsSorting = p1.get(),
            statisticStorage = p1.get<StatisticStorage>(),
            liveMatchesFilterRepository = p1.get(),
            pageSize = sportId,
            liveSportsRepository = p1.get<LiveSportsRepositoryImpl>(),
            sportsContentMapper = p1.get(),
            uiSettings = p1.get()
        )
    }
}
