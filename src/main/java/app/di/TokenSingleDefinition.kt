/*
 * Koin definition that creates a LiveVideosLoggerImpl from the Android application held by the
 * Koin context.
 */
package app.di

import app.impl.LiveVideosLoggerImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TokenSingleDefinition = { scope: Scope, parameters: ParametersHolder ->
    LiveVideosLoggerImpl(application = scope.androidApplication())
}
