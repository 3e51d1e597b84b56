/*
 * Builds a BetaTestStorage from one dependency, resolved by the constructor's parameter type.
 */
package app.di

import app.storage.BetaTestStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BetaTestStorageDefinition: Scope.(ParametersHolder) -> BetaTestStorage = {
    BetaTestStorage(get())
}
