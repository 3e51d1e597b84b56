package app.di

import app.analytics.ErrorFormatter
import app.error.GenericErrorMapper
import e30.f_2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * ErrorFormatter comes first and f_2.a(scope) second, matching the constructor order.
 */
val DispatcherSingleDefinition: Function2<Scope, ParametersHolder, GenericErrorMapper>
get() = { scope, it ->
    GenericErrorMapper(
        scope.get(ErrorFormatter::class), f_2.a(scope)
    )
}
