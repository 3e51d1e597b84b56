package app.di

import coupon.DefaultCouponItemMapper
import impl.CoefficientsChangesStoreImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs CoefficientsChangesStoreImpl registered under that exact class, not an interface.
 */
internal val CouponItemMapperDefinition: Scope.(ParametersHolder) -> DefaultCouponItemMapper = {
    DefaultCouponItemMapper(
        coeffChangesStorage = get()
    )
}
