package app.di

import app.storage.UpdateSeenStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateSeenStorageDefinition : Function2<Scope, ParametersHolder, UpdateSeenStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateSeenStorage {
        return UpdateSeenStorage(scope.get())
    }
}
