/*
 * Koin definition that resolves FlagsStorage requests through FlagsStore's own definition.
 */
package app.di

import app.livechat2.FlagsStorage
import app.storage.FlagsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Exposes the FlagsStore definition under the FlagsStorage type.
 */
internal object FlagsStorageDefinition : Function2<Scope, ParametersHolder, FlagsStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): FlagsStorage {
        // This compiles only because FlagsStore is a FlagsStorage; no cast is needed.
        return scope.get<FlagsStore>()
    }
}
