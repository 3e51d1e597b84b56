package app.di

import app.storage.CouponItemStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CouponItemStorageDefinition : Function2<Scope, ParametersHolder, CouponItemStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): CouponItemStorage {
        return CouponItemStorage()
    }
}
