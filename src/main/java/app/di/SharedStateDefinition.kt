/*
 * Creates a new SharedState with no dependencies. Neither the with(scope) block nor the parameters
 * contribute anything to it.
 */
package app.di

import app.contract.SharedState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedStateDefinition : (Scope, ParametersHolder) -> SharedState {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedState =
        with(scope) { SharedState() }
}
