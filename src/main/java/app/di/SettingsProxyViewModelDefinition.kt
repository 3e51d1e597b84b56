/*
 * Builds SettingsProxyViewModel from the ProxySettingsStorage and ProxyItemsFactory registrations,
 * in that constructor order. Caller parameters are not read.
 */
package app.di

import app.storage.ProxySettingsStorage
import org.koin.core.parameter.ParametersHolder
import app.nav.settingsproxy.SettingsProxyViewModel
import proxy.ProxyItemsFactory
import org.koin.core.scope.Scope

class SettingsProxyViewModelDefinition: Function2<Scope, ParametersHolder, SettingsProxyViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SettingsProxyViewModel = with(p1) { SettingsProxyViewModel(get<ProxySettingsStorage>(), get<ProxyItemsFactory>()) }
}
