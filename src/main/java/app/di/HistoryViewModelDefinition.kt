/*
 * Creates a HistoryViewModel for a given HistoryRequest. It wires in analytics, the user and
 * history repositories, an error mapper, a list mapper and the application.
 */
package app.di

import app.analytics3.CompositeReport
import app.error.SellStakeErrorMapper
import history2.HistoryViewModel
import history.items.DefaultHistoryListMapper
import app.impl.EventsImpl
import model.HistoryRequest
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.HistoryRepositoryImpl
import app.repository.impl.UserRepositoryImpl

/**
 * The same EventsImpl definition is resolved for both signOutBus and sellStakeSuccessBus, so if it
 * is registered as a single, both fields hold one instance. The request comes from the first
 * parameter and must be a HistoryRequest.
 */
val historyViewModelDefinition: Scope.(ParametersHolder) -> HistoryViewModel =
	{ (historyRequest: HistoryRequest) ->
		HistoryViewModel(
			report = get<CompositeReport>(),
			application = androidApplication(),
			historyRequest = historyRequest,
			signOutBus = get<EventsImpl>(),
			sellStakeSuccessBus = get<EventsImpl>(),
			userRepository = get<UserRepositoryImpl>(),
			historyRepository = get<HistoryRepositoryImpl>(),
			errorMapper = get<SellStakeErrorMapper>(),
			historyListMapper = get<DefaultHistoryListMapper>()
		)
	}
