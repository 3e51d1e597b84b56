/*
 * Builds FaPromoCodeRepositoryImpl from the app.api ApiScope, the user repository, the device UUID
 * provider and the promo storage, passed positionally in that order.
 */
package app.di

import com.welteza.app.model.DeviceUUIDProvider
import app.api.ApiScope
import app.repository.impl.FaPromoCodeRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.FapcsPromoStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FaPromoCodeRepositoryDefinition: Function2<Scope, ParametersHolder, FaPromoCodeRepositoryImpl> {
    /**
     * Parameters are ignored, and every get() resolves against the passed scope.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): FaPromoCodeRepositoryImpl = with(p1) { FaPromoCodeRepositoryImpl(get<ApiScope>(), get<UserRepositoryImpl>(), get<DeviceUUIDProvider>(), get<FapcsPromoStorage>()) }
}
