package app.di

import app.args.timeline.TimelineViewModel
import app.match.TimelineItemsMapperImpl
import app.repository.impl.TimelineRepositoryImpl
import org.koin.core.definition.Definition
import org.koin.core.parameter.parametersOf

/**
 * Takes the screen id and the initial timestamp as parameters and passes them on to the items source.
 */
internal val TimelineViewModelDefinition: Definition<TimelineViewModel> = {

    val (screenId: Int, mTimestamp: Long) = it

    TimelineViewModel(
        timelineContentMapper = get<app.match.TimelineItemsMapperImpl>(),
        timelineRepository = get<app.repository.impl.TimelineRepositoryImpl> { parametersOf(screenId, mTimestamp) }
    )
}
