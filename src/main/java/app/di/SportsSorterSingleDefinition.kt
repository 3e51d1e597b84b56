/*
 * Creates a new SportsSorter with no dependencies on every call, ignoring both scope and
 * parameters.
 */
package app.di

import app.impl.SportsSorter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SportsSorterSingleDefinition : Function2<Scope, ParametersHolder, SportsSorter> {
    override fun invoke(scope: Scope, params: ParametersHolder): SportsSorter {
        return SportsSorter()
    }
}
