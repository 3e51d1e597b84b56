/*
 * Builds StatisticStorage for Koin from two scope lookups, each typed by its constructor
 * parameter; call parameters are ignored.
 */
package app.di

import app.storage.StatisticStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StatisticStorageDefinition : Function2<Scope, ParametersHolder, StatisticStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): StatisticStorage {
        return StatisticStorage(scope.get(), scope.get())
    }
}
