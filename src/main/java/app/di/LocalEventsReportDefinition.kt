/*
 * Builds a LocalEventsReport from two inputs: the FileLogger, resolved with no qualifier and no
 * parameters, and the Android application, which Koin supplies only when it was started with an
 * Android context.
 */
package app.di

import app.analytics3.LocalEventsReport
import app.impl.FileLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication

internal object LocalEventsReportDefinition : Function2<Scope, ParametersHolder, LocalEventsReport> {
	override fun invoke(p1: Scope, p2: ParametersHolder): LocalEventsReport = LocalEventsReport(p1.get(FileLogger::class, null, null), p1.androidApplication())
}
