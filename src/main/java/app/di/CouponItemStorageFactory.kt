/*
 * Creates a fresh CouponItemStorage on each invocation; it takes nothing from the scope and
 * ignores the parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.CouponItemStorage

object CouponItemStorageFactory: Function2<Scope, ParametersHolder, CouponItemStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): CouponItemStorage =
        CouponItemStorage()
}
