/*
 * Builds a HistoryTabsViewModel from scope-resolved dependencies. EventsImpl is resolved twice and
 * fills the first two constructor slots, and each lookup follows however EventsImpl is registered.
 */
package app.di

import app.error.NetworkErrorMapper
import history2.HistoryTabsViewModel
import app.impl.EventsImpl
import app.repository.impl.HistoryRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class HistoryTabsViewModelDefinition: Function2<Scope, ParametersHolder, HistoryTabsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): HistoryTabsViewModel = with(p1) { HistoryTabsViewModel(get<EventsImpl>(), get<EventsImpl>(), get<HistoryRepositoryImpl>(), get<NetworkErrorMapper>()) }
}
