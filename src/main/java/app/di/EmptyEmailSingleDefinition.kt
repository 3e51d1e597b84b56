/*
 * Builds an EmailItemsProviderImpl with no dependencies; scope and parameters are never read.
 */
package app.di

import app.email.EmailItemsProviderImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val EmptyEmailSingleDefinition: Function2<Scope, ParametersHolder, EmailItemsProviderImpl>
get() = { scope, it ->
    EmailItemsProviderImpl()
}
