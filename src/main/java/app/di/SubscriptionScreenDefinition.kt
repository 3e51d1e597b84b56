package app.di

import androidx.activity.b_2
import app.repository.SubscriptionScreen
import app.repository.impl.SubscriptionsRepositoryImpl

object SubscriptionScreenDefinition: Function2<u30.a_2, r30.a_2, SubscriptionScreen> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): SubscriptionScreen {
        // Requests the concrete SubscriptionsRepositoryImpl and returns it as SubscriptionScreen;
        // the cast throws if that class stops implementing it.
        return b_2.a(p1, "\$this\$single", p2, "it", SubscriptionsRepositoryImpl::class.java, null, null) as SubscriptionScreen
    }
}
