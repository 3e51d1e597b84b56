/*
 * Builds EventsLogActions from the local events report and the navigation command pipeline in the
 * scope.
 */
package app.di

import app.contract.EventsLogActions
import app.impl.NavCmdPipeline
import org.koin.core.definition.Definition

val EventsLogActionsDefinition: Definition<EventsLogActions> = {
    EventsLogActions(
        localEventsReport = get(),
        navCmdPipeline = get()
    )
}
