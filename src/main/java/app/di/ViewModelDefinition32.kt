package app.di

import app.messages.state.DefaultStateItemsProvider
import app.repository.impl.MessagesRepositoryImpl as SportRepositoryKey
import app.error.NetworkErrorMapper
import r30.ParametersHolder
import u30.Scope
import app.notifications.NotificationsViewModel

object ViewModelDefinition32 : Function2<Scope, ParametersHolder, NotificationsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NotificationsViewModel {
        // Takes no call-time parameters. It is built from a sport repository key, a network error
        // mapper and a state items provider.
        return NotificationsViewModel(p1.b(null, SportRepositoryKey::class, null), p1.b(null, NetworkErrorMapper::class, null), p1.b(null, DefaultStateItemsProvider::class, null))
    }
}
