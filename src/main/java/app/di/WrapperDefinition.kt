package app.di

import app.error.ReportingErrorMapper
import r30.ParametersHolder
import app.referral2.DefaultScreenItemsProvider
import u30.Scope

/**
 * Only p1 is used. This provider gets a ReportingErrorMapper, not the NetworkErrorMapper that
 * several other factories here pass.
 */
object WrapperDefinition : Function2<Scope, ParametersHolder, DefaultScreenItemsProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DefaultScreenItemsProvider {
        return DefaultScreenItemsProvider(p1.b(null, ReportingErrorMapper::class, null))
    }
}
