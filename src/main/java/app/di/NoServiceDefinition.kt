package app.di

import app.error.ErrorHandlerImpl
import app.match.TimelineItemsMapperImpl
import org.koin.core.definition.Definition

/**
 * Its only dependency is the concrete ErrorHandlerImpl registration, looked up by type.
 */
val NoServiceDefinition: Definition<TimelineItemsMapperImpl> = {
    TimelineItemsMapperImpl(errorMessageHandler = get())
}
