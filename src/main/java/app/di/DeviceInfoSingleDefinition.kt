/*
 * Koin definition that creates a new SportListMapper, which needs nothing from the scope.
 */
package app.di

import app.banner.items.SportListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DeviceInfoSingleDefinition = { scope: Scope, parameters: ParametersHolder -> SportListMapper() }
