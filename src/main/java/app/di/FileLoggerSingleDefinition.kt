/*
 * Supplies a FileLoggerStub that needs no dependencies, so nothing is resolved from the scope and
 * caller parameters are ignored.
 */
package app.di

import app.impl.FileLoggerStub
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FileLoggerSingleDefinition : Lambda<FileLoggerStub>(2), Function2<Scope, ParametersHolder, FileLoggerStub> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = FileLoggerStub()
}
