/*
 * Koin definition function that creates a new AuthNewBridgeImpl on every call, using neither the
 * scope nor the parameters.
 */
package app.di

import app.authnew.AuthNewBridgeImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthNewBridgeFactory: Function2<Scope, ParametersHolder, AuthNewBridgeImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthNewBridgeImpl =
        AuthNewBridgeImpl()
}
