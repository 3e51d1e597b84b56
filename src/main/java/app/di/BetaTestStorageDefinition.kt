package app.di

import app.storage.BetaTestStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BetaTestStorageDefinition : Function2<Scope, ParametersHolder, BetaTestStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): BetaTestStorage {
        return BetaTestStorage(scope.get())
    }
}
