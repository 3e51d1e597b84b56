package app.di

import app.storage.ZalriTixStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ZalriTixStoreDefinition : Function2<Scope, ParametersHolder, ZalriTixStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): ZalriTixStore {
        return ZalriTixStore(scope.get(), scope.get(), scope.get())
    }
}
