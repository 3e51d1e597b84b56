/*
 * Provides a DefaultItemsMapper whose only dependency, the error message handler, is resolved from
 * the scope. Parameters are ignored.
 */
package app.di

import app.error.NetworkErrorMapper
import app.matches.DefaultItemsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val itemsMapperDefinition: Scope.(ParametersHolder) -> DefaultItemsMapper =
	{ _ ->
		DefaultItemsMapper(errorMessageHandler = get())
	}
