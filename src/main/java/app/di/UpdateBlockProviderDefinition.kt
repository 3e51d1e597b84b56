/*
 * Exposes the existing UpdateBlockProviderImpl definition under the UpdateBlockProvider interface,
 * returning whatever instance that definition yields.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.update3.UpdateBlockProvider
import app.update3.UpdateBlockProviderImpl

val updateBlockProviderDefinition: Scope.(ParametersHolder) -> UpdateBlockProvider =
	{ _ ->
		get<UpdateBlockProviderImpl>()
	}
