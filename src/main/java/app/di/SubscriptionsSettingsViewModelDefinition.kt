package app.di

import app.repository.impl.SubscriptionsRepositoryImpl
import app.subscription.screen.SubscriptionItemsBuilder
import subscriptions.SubscriptionsSettingsViewModel

object SubscriptionsSettingsViewModelDefinition: Function2<u30.a_2, r30.a_2, SubscriptionsSettingsViewModel> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): SubscriptionsSettingsViewModel {
        // Depends on the concrete SubscriptionsRepositoryImpl rather than an interface, so
        // replacing that class means editing this definition too.
        return SubscriptionsSettingsViewModel(
            p1.b(null, f10.a0_2.a(SubscriptionsRepositoryImpl::class.java), null),
            p1.b(null, f10.a0_2.a(SubscriptionItemsBuilder::class.java), null)
        )
    }
}
