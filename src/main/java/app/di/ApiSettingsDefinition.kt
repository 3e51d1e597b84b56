/*
 * Answers ApiSettings requests with the SettingsStore resolved from the scope; no new object is
 * built.
 */
package app.di

import app.config.ApiSettings
import app.config.SettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ApiSettingsDefinition: (Scope, ParametersHolder) -> ApiSettings =
    { scope: Scope, parameters: ParametersHolder -> scope.get<SettingsStore>() }
