/*
 * Koin definition that yields a CouponEntryFactory, reading nothing from the scope.
 */
package app.di

import app.galrarex.CouponEntryFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CouponEntryFactory has no dependencies, so parameters are ignored.
 */
internal object CouponEntryFactoryDefinition : Function2<Scope, ParametersHolder, CouponEntryFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): CouponEntryFactory {
        // Each invocation returns a new factory; nothing here caches it.
        return CouponEntryFactory()
    }
}
