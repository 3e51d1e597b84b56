/*
 * Builds NotificationsViewModel from a messages repository, the network error mapper and a default
 * state items provider, all resolved from the scope.
 */
package app.di

import app.messages.state.DefaultStateItemsProvider
import app.repository.impl.MessagesRepositoryImpl as SportRepositoryKey
import app.error.NetworkErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.notifications.NotificationsViewModel

object NotificationsViewModelDefinition : Function2<Scope, ParametersHolder, NotificationsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NotificationsViewModel {
        return NotificationsViewModel(p1.get(SportRepositoryKey::class), p1.get(NetworkErrorMapper::class), p1.get(DefaultStateItemsProvider::class))
    }
}
