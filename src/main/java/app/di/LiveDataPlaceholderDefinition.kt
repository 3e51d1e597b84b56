/*
 * Koin definition that returns a new LiveDataPlaceholder per call. Neither the scope nor the
 * parameters are read.
 */
package app.di

import app.impl.LiveDataPlaceholder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveDataPlaceholderDefinition : Function2<Scope, ParametersHolder, LiveDataPlaceholder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LiveDataPlaceholder {
        return LiveDataPlaceholder()
    }
}
