package app.di

import app.livechat2.PreferencesStorage
import app.storage.FapcsPromoStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PreferencesStorageDefinition : Function2<Scope, ParametersHolder, PreferencesStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): PreferencesStorage {
        // The one FapcsPromoStorage singleton of this module serves this type as well.
        return scope.get<FapcsPromoStorage>()
    }
}
