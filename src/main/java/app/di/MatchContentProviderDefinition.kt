/*
 * Koin definition for MatchContentProvider. It passes the Android application plus three
 * scope-resolved arguments whose types Kotlin infers from the constructor's parameters.
 */
package app.di

import app.config.SettingsStore
import app.match.MatchContentProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

val MatchContentProviderDefinition: Definition<MatchContentProvider> = {
    MatchContentProvider(
        application = androidApplication(),
        errorMessageHandler = get(),
        languageSettings = get(),
        remoteSettingsGetter = get()
    )
}
