/*
 * Builds a ContextProvider from the Android application and the ActivityTracker registered in
 * Koin.
 */
package app.di

import app.impl.ActivityTracker
import app.impl.ContextProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

internal val contextProviderDefinition: Definition<ContextProvider> = {
    ContextProvider(androidApplication(), get<ActivityTracker>())
}
