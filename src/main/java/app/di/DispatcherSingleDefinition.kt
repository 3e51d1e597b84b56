package app.di

import app.analytics.ErrorFormatter
import app.error.GenericErrorMapper
import e30.f_2

/**
 * ErrorFormatter comes first and f_2.a(scope) second, matching the constructor order.
 */
val DispatcherSingleDefinition: Function2<u30.a_2, r30.a_2, GenericErrorMapper>
get() = { scope, it ->
    GenericErrorMapper(
        scope.b(null, ErrorFormatter::class, null), f_2.a(scope)
    )
}
