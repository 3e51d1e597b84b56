package app.di

import app.storage.FlagsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlagsStoreDefinition : Function2<Scope, ParametersHolder, FlagsStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): FlagsStore {
        return FlagsStore(scope.get())
    }
}
