/*
 * Koin definition that builds a HasDepositStorage. Its preferences argument is resolved from the
 * scope by the constructor's declared parameter type.
 */
package app.di

import app.storage.HasDepositStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HasDepositStorageDefinition : Function2<Scope, ParametersHolder, HasDepositStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): HasDepositStorage {
        return HasDepositStorage(
            preferences = scope.get(),
        )
    }
}
