/*
 * Koin definition that creates an EventsImpl, using neither its scope nor its parameters.
 */
package app.di

import app.impl.EventsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Also serves the EventsImpl lookups of the listener and header-state definitions.
 */
object EventsDefinition : Function2<Scope, ParametersHolder, EventsImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): EventsImpl {
        return EventsImpl()
    }
}
