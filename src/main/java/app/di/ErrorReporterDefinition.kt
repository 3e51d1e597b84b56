package app.di

import app.analytics3.ErrorReporter
import app.config.SettingsStore
import app.impl.FileLogger
import app.repository.impl.ThrowableReporterImpl
import app.storage.HttpDataStorageImpl

object ErrorReporterDefinition: Function2<u30.a_2, r30.a_2, ErrorReporter> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): ErrorReporter {
        // Four dependencies in constructor order: FileLogger, HttpDataStorageImpl, SettingsStore
        // and ThrowableReporterImpl, all obtained through p1.
        return ErrorReporter(
            p1.b(null, f10.a0_2.a(FileLogger::class.java), null),
            p1.b(null, f10.a0_2.a(HttpDataStorageImpl::class.java), null),
            p1.b(null, f10.a0_2.a(SettingsStore::class.java), null),
            p1.b(null, f10.a0_2.a(ThrowableReporterImpl::class.java), null)
        )
    }
}
