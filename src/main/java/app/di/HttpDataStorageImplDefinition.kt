/*
 * Koin definition that builds HttpDataStorageImpl from one argument, resolved by the constructor's
 * parameter type. The call parameters go unused.
 */
package app.di

import app.storage.HttpDataStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HttpDataStorageImplDefinition : Function2<Scope, ParametersHolder, HttpDataStorageImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): HttpDataStorageImpl {
        return HttpDataStorageImpl(scope.get())
    }
}
