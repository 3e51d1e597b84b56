/*
 * Answers AnalyticsListener requests by returning whatever CompositeReport the scope resolves, so
 * this definition creates no object of its own.
 */
package app.di

import app.analytics.AnalyticsListener
import app.analytics3.CompositeReport
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginFlowDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): AnalyticsListener {
        return p1.get<CompositeReport>(CompositeReport::class, null, null)
    }
}
