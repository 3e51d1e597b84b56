/*
 * Creates a new CouponMappingFactory on every invoke, with no dependencies, and reads neither the
 * scope nor the parameters.
 */
package app.di

import app.galrarex.CouponMappingFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CouponMappingFactoryDefinition : Function2<Scope, ParametersHolder, CouponMappingFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): CouponMappingFactory {
        return CouponMappingFactory()
    }
}
