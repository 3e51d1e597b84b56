package app.di

import app.config.SettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.provider.ConfigApiProvider
import app.storage.HttpDataStorageImpl

/**
 * Takes no parameters. Requires both the HttpDataStorageImpl and SettingsStore definitions to
 * be registered.
 */
internal val configApiProviderDefinition: Scope.(ParametersHolder) -> ConfigApiProvider =
	{ _ ->
		ConfigApiProvider(
			httpDataStorage = get<HttpDataStorageImpl>(),
			remoteSettingsGetter = get()
		)
	}
