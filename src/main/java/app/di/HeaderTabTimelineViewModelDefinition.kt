/*
 * Builds HeaderTabTimelineViewModel from the caller's match id and timestamp, a timeline items
 * source and a mapper, both of which are resolved from the Koin scope.
 */
package app.di

import headertab.HeaderTabTimelineViewModel
import app.match.TimelineItemsMapper
import app.match.TimelineItemsMapperImpl
import app.repository.ItemsSource
import app.repository.impl.TimelineRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

object HeaderTabTimelineViewModelDefinition : Function2<Scope, ParametersHolder, HeaderTabTimelineViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HeaderTabTimelineViewModel {
        // Parameters are read by position, so the caller must pass the Int matchId first and the
        // Long timestamp second, in exactly that order.
        val (matchId: Int, timestamp: Long) = params

        return HeaderTabTimelineViewModel(
            // The timeline repository is created with both view model parameters passed on.
            scope.get<ItemsSource>(TimelineRepositoryImpl::class, null) { parametersOf(matchId, timestamp) },
            scope.get<TimelineItemsMapper>(TimelineItemsMapperImpl::class),
        )
    }
}
