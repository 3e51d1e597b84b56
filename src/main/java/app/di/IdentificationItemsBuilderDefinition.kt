package app.di

import app.config.SettingsStore
import identification2.IdentificationItemsBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Reads settings through the concrete SettingsStore definition and ignores parameters.
 */
val identificationItemsBuilderDefinition: Scope.(ParametersHolder) -> IdentificationItemsBuilder =
	{ _ ->
		IdentificationItemsBuilder(remoteSettingsGetter = get())
	}
