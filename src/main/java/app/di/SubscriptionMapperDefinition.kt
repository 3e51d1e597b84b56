/*
 * Creates a new SubscriptionMapper with no dependencies on every run. The scope and parameters are
 * unused.
 */
package app.di

import app.galrarex.SubscriptionMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val SubscriptionMapperDefinition: Function2<Scope, ParametersHolder, SubscriptionMapper>
get() = { scope, it ->
    SubscriptionMapper()
}
