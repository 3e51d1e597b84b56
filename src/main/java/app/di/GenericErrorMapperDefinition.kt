package app.di

import app.analytics.ErrorFormatter
import app.error.GenericErrorMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

/**
 * ErrorFormatter comes first and scope.androidApplication() second, matching the constructor order.
 */
val GenericErrorMapperDefinition: Function2<Scope, ParametersHolder, GenericErrorMapper>
get() = { scope, it ->
    GenericErrorMapper(
        scope.get(ErrorFormatter::class), scope.androidApplication()
    )
}
