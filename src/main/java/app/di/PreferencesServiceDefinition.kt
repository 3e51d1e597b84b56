/*
 * Builds the aliased LoginStorage class from the preferences in scope and from the concrete
 * QuickLoginStorageImpl definition.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.LoginStorage as LoginStorageImpl
import app.storage.QuickLoginStorageImpl

val preferencesDefinition: Scope.(ParametersHolder) -> LoginStorageImpl =
	{ _ ->
		LoginStorageImpl(
			preferences = get(),
			quickAuthStorage = get<QuickLoginStorageImpl>()
		)
	}
