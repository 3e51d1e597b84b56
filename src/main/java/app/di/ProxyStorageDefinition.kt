package app.di

import app.livechat2.ProxyStorage
import app.storage.ProxySettingsStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProxyStorageDefinition : Function2<Scope, ParametersHolder, ProxyStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProxyStorage {
        // The one ProxySettingsStorage singleton of this module serves this type as well.
        return scope.get<ProxySettingsStorage>()
    }
}
