/*
 * Builds the search matches provider from two dependencies whose types Koin infers from its
 * constructor parameters.
 */
package app.di

import app.config.SettingsStore
import app.error.NetworkErrorMapper
import app.search3.SearchMatchesProvider
import org.koin.core.definition.Definition

internal val searchMatchesProviderDefinition: Definition<SearchMatchesProvider> = {
    SearchMatchesProvider(
        errorMessageHandler = get(),
        remoteSettingsGetter = get()
    )
}
