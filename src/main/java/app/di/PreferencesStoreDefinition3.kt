/*
 * Creates a ProxySettingsStorage on top of whichever SharedPreferences the Koin scope resolves;
 * the passed parameters are not used.
 */
package app.di

import android.content.SharedPreferences
import app.storage.ProxySettingsStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PreferencesStoreDefinition3: Function2<Scope, ParametersHolder, ProxySettingsStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ProxySettingsStorage = with(p1) { ProxySettingsStorage(get<SharedPreferences>()) }
}
