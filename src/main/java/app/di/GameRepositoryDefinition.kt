/*
 * Koin definition that creates a CouponManager backed by the CouponItemStorage registered in the
 * scope.
 */
package app.di

import app.galrarex.CouponManager
import app.storage.CouponItemStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GameRepositoryDefinition = { scope: Scope, parameters: ParametersHolder ->
    CouponManager(couponStorage = scope.get<CouponItemStorage>())
}
