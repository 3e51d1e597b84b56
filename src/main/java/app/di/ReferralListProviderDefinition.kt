/*
 * Creates DefaultReferralListProvider with the ReportingErrorMapper taken from the scope. The
 * parameters holder is ignored.
 */
package app.di

import referrals.DefaultReferralListProvider
import app.error.ReportingErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReferralListProviderDefinition : Function2<Scope, ParametersHolder, DefaultReferralListProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DefaultReferralListProvider {
        return DefaultReferralListProvider(p1.get(ReportingErrorMapper::class))
    }
}
