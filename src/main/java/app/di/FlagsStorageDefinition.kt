package app.di

import app.livechat2.FlagsStorage
import app.storage.FlagsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlagsStorageDefinition : Function2<Scope, ParametersHolder, FlagsStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): FlagsStorage {
        // The one FlagsStore singleton of this module serves this type as well.
        return scope.get<FlagsStore>()
    }
}
