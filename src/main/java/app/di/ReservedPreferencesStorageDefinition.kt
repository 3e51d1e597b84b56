/*
 * Builds ReservedPreferencesStorage from a single dependency, resolved by its constructor
 * parameter type. Parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.ReservedPreferencesStorage

val reservedPreferencesStorageDefinition: Scope.(ParametersHolder) -> ReservedPreferencesStorage =
	{ _ ->
		ReservedPreferencesStorage(get())
	}
