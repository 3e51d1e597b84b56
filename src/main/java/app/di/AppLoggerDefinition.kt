/*
 * Answers requests for AppLogger by resolving the FileLogger already registered in the same Koin
 * scope.
 */
package app.di

import app.contract.AppLogger
import app.impl.FileLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppLoggerDefinition: Function2<Scope, ParametersHolder, AppLogger> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppLogger = with(p1) { get<FileLogger>() }
}
