/*
 * Creates an EventTrigger, which takes no injected dependencies.
 */
package app.di

import app.impl.EventTrigger
import org.koin.core.definition.Definition

internal val eventTriggerDefinition: Definition<EventTrigger> = {
    EventTrigger()
}
