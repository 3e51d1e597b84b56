/*
 * Koin definition that builds ErrorReporter from four scope lookups, each by concrete class:
 * FileLogger, HttpDataStorageImpl, SettingsStore and ThrowableReporterImpl. Parameters are
 * ignored.
 */
package app.di

import app.analytics3.ErrorReporter
import app.config.SettingsStore
import app.impl.FileLogger
import app.repository.impl.ThrowableReporterImpl
import app.storage.HttpDataStorageImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ErrorReporterDefinition: Function2<Scope, ParametersHolder, ErrorReporter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ErrorReporter {
        return ErrorReporter(
            p1.get(FileLogger::class),
            p1.get(HttpDataStorageImpl::class),
            p1.get(SettingsStore::class),
            p1.get(ThrowableReporterImpl::class)
        )
    }
}
