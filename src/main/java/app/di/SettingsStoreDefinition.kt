/*
 * Koin definition that combines the Android application and ObroNoStorage into a SettingsStore;
 * call-time parameters are ignored.
 */
package app.di

import app.config.SettingsStore
import app.storage.ObroNoStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication

/**
 * ObroNoStorage is looked up by its concrete class, so it must be registered under that exact
 * type.
 */
class SettingsStoreDefinition: Function2<Scope, ParametersHolder, SettingsStore> {
    /**
     * SettingsStore receives androidApplication() of this scope, then the resolved
     * ObroNoStorage.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SettingsStore = with(p1) { SettingsStore(androidApplication(), get<ObroNoStorage>()) }
}
