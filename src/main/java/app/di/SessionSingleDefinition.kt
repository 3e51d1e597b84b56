/*
 * Koin definition exposing the scope's ProxySettingsStorage under the ProxyStorage type, rather
 * than calling a constructor itself.
 */
package app.di

import app.livechat2.ProxyStorage
import app.storage.ProxySettingsStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SessionSingleDefinition: (Scope, ParametersHolder) -> ProxyStorage = { scope: Scope, parameters: ParametersHolder ->
    scope.get<ProxySettingsStorage>()
}
