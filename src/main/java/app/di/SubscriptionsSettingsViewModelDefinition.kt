/*
 * Koin definition that builds SubscriptionsSettingsViewModel from the SubscriptionsRepositoryImpl
 * and SubscriptionItemsBuilder resolved in the scope. It takes the repository by concrete class,
 * so the same instance other definitions fetch under that class is passed in.
 */
package app.di

import app.repository.impl.SubscriptionsRepositoryImpl
import app.subscription.screen.SubscriptionItemsBuilder
import subscriptions.SubscriptionsSettingsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SubscriptionsSettingsViewModelDefinition: Function2<Scope, ParametersHolder, SubscriptionsSettingsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SubscriptionsSettingsViewModel {
        return SubscriptionsSettingsViewModel(
            p1.get(SubscriptionsRepositoryImpl::class),
            p1.get(SubscriptionItemsBuilder::class)
        )
    }
}
