/*
 * Builds LoginStorage from two dependencies passed by position, so each is resolved by the
 * constructor's parameter type in that order.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.LoginStorage

val loginStorageDefinition: Scope.(ParametersHolder) -> LoginStorage =
	{ _ ->
		LoginStorage(get(), get())
	}
