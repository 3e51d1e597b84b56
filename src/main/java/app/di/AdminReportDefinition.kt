/*
 * Creates an AdminReport from the scope's FileLogger, its SettingsStore and the Android
 * Application.
 */
package app.di

import app.impl.FileLogger
import org.koin.android.ext.koin.androidApplication
import app.config.SettingsStore
import app.analytics3.AdminReport
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdminReportDefinition : Function2<Scope, ParametersHolder, AdminReport> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AdminReport {
        val fileLogger: FileLogger = p1.get(FileLogger::class)
        // androidApplication() throws if Koin was started without an Android context.
        val application = p1.androidApplication()
        val settingsStore: SettingsStore = p1.get(SettingsStore::class)
        // Arguments go in constructor order: logger, settings, then application.
        return AdminReport(fileLogger, settingsStore, application)
    }
}
