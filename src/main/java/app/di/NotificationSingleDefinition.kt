/*
 * Koin definition building a UserItemsMapperImpl that reads remote settings through the
 * SettingsStore registered in the scope.
 */
package app.di

import app.config.SettingsStore
import app.user.UserItemsMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NotificationSingleDefinition = { scope: Scope, parameters: ParametersHolder ->
    UserItemsMapperImpl(remoteSettingsGetter = scope.get<SettingsStore>())
}
