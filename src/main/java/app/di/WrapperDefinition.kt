/*
 * Creates DefaultScreenItemsProvider with the ReportingErrorMapper resolved from the scope as its
 * only dependency.
 */
package app.di

import app.error.ReportingErrorMapper
import org.koin.core.parameter.ParametersHolder
import app.referral2.DefaultScreenItemsProvider
import org.koin.core.scope.Scope

object WrapperDefinition : Function2<Scope, ParametersHolder, DefaultScreenItemsProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DefaultScreenItemsProvider {
        return DefaultScreenItemsProvider(p1.get(ReportingErrorMapper::class))
    }
}
