/*
 * Builds an AbtsAbGroupStorage from one dependency that Koin resolves by the constructor
 * parameter's type; params is ignored.
 */
package app.di

import app.storage.AbtsAbGroupStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AbtsAbGroupStorageDefinition : Function2<Scope, ParametersHolder, AbtsAbGroupStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): AbtsAbGroupStorage {
        return AbtsAbGroupStorage(scope.get())
    }
}
