/*
 * Supplies a new FileLoggerStub on each invoke; it needs nothing from the scope or parameters.
 */
package app.di

import app.impl.FileLoggerStub
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CfSingleDefinition : Function2<Scope, ParametersHolder, FileLoggerStub> {
    override fun invoke(scope: Scope, params: ParametersHolder): FileLoggerStub {
        return FileLoggerStub()
    }
}
