/*
 * Koin definition that returns the scope's SubscriptionsRepositoryImpl as a SubscriptionScreen.
 * The cast throws ClassCastException if that instance does not implement it.
 */
package app.di

import app.repository.SubscriptionScreen
import app.repository.impl.SubscriptionsRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SubscriptionScreenDefinition: Function2<Scope, ParametersHolder, SubscriptionScreen> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SubscriptionScreen {
        return p1.get(SubscriptionsRepositoryImpl::class) as SubscriptionScreen
    }
}
