package app.di

import app.analytics.AnalyticsSettings
import app.error.ErrorHandlerImpl
import app.error.ReportingErrorMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * Needs androidContext at Koin start-up; ErrorHandlerImpl and AnalyticsSettings are resolved by
 * concrete type.
 */
val AnalyticsServiceDefinition: Definition<ReportingErrorMapper> = {
    ReportingErrorMapper(
        delegate = get(),
        errorReport = get(),
        application = androidApplication()
    )
}
