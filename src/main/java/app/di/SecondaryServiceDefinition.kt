/*
 * Builds a `SubscriptionsRepositoryImpl` for Koin from five scope lookups, ignoring the parameters
 * holder. `SubscriptionMapper` is imported twice, once under the alias `SubscriptionMapping`, so
 * the lookup and the cast name the same class.
 */
package app.di

import app.api.ApiScope
import app.repository.impl.SubscriptionsBridge
import app.livechat2.ToggleFlowStorage
import app.mapper.SubscriptionMapper
import app.mapper.SubscriptionMapper as SubscriptionMapping
import app.repository.UserRepository2
import app.repository.impl.SubscriptionsRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.NotificationsStatusStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SecondaryServiceDefinition : Function2<Scope, ParametersHolder,
        SubscriptionsRepositoryImpl> {
    /**
     * `NotificationsStatusStorage` is resolved by its own class and then cast to
     * `ToggleFlowStorage`. Its binding must therefore produce an object of that type, or this call
     * throws `ClassCastException`.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionsRepositoryImpl =
            SubscriptionsRepositoryImpl(scope.get(ApiScope::class)
            as ApiScope, scope.get(UserRepositoryImpl::class) as
            UserRepository2, scope.get(SubscriptionsBridge::class) as SubscriptionsBridge,
            scope.get(SubscriptionMapper::class) as SubscriptionMapping,
            scope.get(NotificationsStatusStorage::class) as
            ToggleFlowStorage)
}
