/*
 * Builds a WinnersItemsSourceImpl whose error message handler is resolved from the scope.
 * Parameters are ignored.
 */
package app.di

import app.error.NetworkErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.drive.winners.WinnersItemsSourceImpl

val winnersItemsSourceDefinition: Scope.(ParametersHolder) -> WinnersItemsSourceImpl =
	{ _ ->
		WinnersItemsSourceImpl(errorMessageHandler = get())
	}
