/*
 * Wraps the scope's CompositeReport in a new AppReportHolder each time the definition runs;
 * parameters are ignored.
 */
package app.di

import app.impl.AppReportHolder
import app.analytics3.CompositeReport
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppReportHolderDefinition : Function2<Scope, ParametersHolder, AppReportHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppReportHolder {
        return AppReportHolder(p1.get(CompositeReport::class))
    }
}
