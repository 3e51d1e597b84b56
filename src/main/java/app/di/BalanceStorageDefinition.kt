package app.di

import app.livechat2.BalanceStorage
import app.storage.ZalriTixStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BalanceStorageDefinition : Function2<Scope, ParametersHolder, BalanceStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): BalanceStorage {
        // The one ZalriTixStore singleton of this module serves this type as well.
        return scope.get<ZalriTixStore>()
    }
}
