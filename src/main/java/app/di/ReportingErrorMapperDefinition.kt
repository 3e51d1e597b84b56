package app.di

import app.analytics.ErrorFormatter
import app.ui.dialogs.ErrorMessageHandler
import app.error.ReportingErrorMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * Needs androidContext at Koin start-up; ErrorMessageHandler and ErrorFormatter are resolved by
 * type.
 */
val ReportingErrorMapperDefinition: Definition<ReportingErrorMapper> = {
    ReportingErrorMapper(
        delegate = get(),
        errorReport = get(),
        application = androidApplication()
    )
}
