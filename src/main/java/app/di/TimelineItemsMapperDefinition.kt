package app.di

import app.error.NetworkErrorMapper
import app.match.TimelineItemsMapperImpl
import org.koin.core.definition.Definition

/**
 * Its only dependency is the concrete NetworkErrorMapper registration, looked up by type.
 */
val TimelineItemsMapperDefinition: Definition<TimelineItemsMapperImpl> = {
    TimelineItemsMapperImpl(errorMessageHandler = get<NetworkErrorMapper>())
}
