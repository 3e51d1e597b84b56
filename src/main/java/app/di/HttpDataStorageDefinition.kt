/*
 * Koin definition that builds an HttpDataStorageImpl with the scope's FileLogger as its logger.
 * Parameters are ignored.
 */
package app.di

import app.impl.FileLogger
import app.storage.HttpDataStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HttpDataStorageDefinition : (Scope, ParametersHolder) -> HttpDataStorageImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpDataStorageImpl =
        with(scope) { HttpDataStorageImpl(logger = get<FileLogger>()) }
}
