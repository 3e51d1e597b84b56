package app.di

import app.config.SettingsStore
import app.storage.ObroNoStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CredentialsStoreDefinition: Function2<Scope, ParametersHolder, SettingsStore> {
    /**
     * SettingsStore receives e30.f_2.a applied to this scope, then the resolved
     * ObroNoStorage.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SettingsStore = with(p1) { SettingsStore(e30.f_2.a(this), get<ObroNoStorage>()) }
}
