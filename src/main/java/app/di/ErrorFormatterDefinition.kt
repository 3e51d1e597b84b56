/*
 * Serves ErrorFormatter from the scope's ErrorReporter binding, so requests for the formatter get
 * that reporter binding's instance.
 */
package app.di

import app.analytics.ErrorFormatter
import app.analytics3.ErrorReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ErrorFormatterDefinition : Function2<Scope, ParametersHolder, ErrorFormatter> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ErrorFormatter {
        return p1.get<ErrorReporter>()
    }
}
