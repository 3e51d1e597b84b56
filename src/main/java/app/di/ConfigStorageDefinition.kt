package app.di

import app.livechat2.ConfigStorage
import app.storage.CachedServerMainStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigStorageDefinition : Function2<Scope, ParametersHolder, ConfigStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigStorage {
        // The one CachedServerMainStorage singleton of this module serves this type as well.
        return scope.get<CachedServerMainStorage>()
    }
}
