/*
 * Koin definition building ProxySettingsStorage from one scope dependency whose type the
 * constructor infers; parameters are unused.
 */
package app.di

import app.storage.ProxySettingsStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProxySettingsStorageDefinition : Function2<Scope, ParametersHolder, ProxySettingsStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProxySettingsStorage {
        return ProxySettingsStorage(scope.get())
    }
}
