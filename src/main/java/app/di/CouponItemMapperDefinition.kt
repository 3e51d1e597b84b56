package app.di

import coupon.DefaultCouponItemMapper
import app.impl.CoefficientsChangesStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs app.impl.CoefficientsChangesStore registered under that exact class, not an interface.
 */
internal val CouponItemMapperDefinition: Scope.(ParametersHolder) -> DefaultCouponItemMapper = {
    DefaultCouponItemMapper(
        coeffChangesStorage = get()
    )
}
