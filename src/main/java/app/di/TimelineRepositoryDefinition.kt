/*
 * Builds TimelineRepositoryImpl from a FileLogger and two ordered parameters: the Int at index 0
 * becomes requestLimit, and the Long becomes timeout.
 */
package app.di

import app.impl.FileLogger
import app.repository.impl.TimelineRepositoryImpl
import org.koin.core.definition.Definition

internal val TimelineRepositoryDefinition: Definition<TimelineRepositoryImpl> = {

    val (screenId: Int, mTimestamp: Long) = it

    TimelineRepositoryImpl(
        logger = get<FileLogger>(),
        requestLimit = screenId,
        apiScope = get(),
        timeout = mTimestamp,
    )
}
