/*
 * Koin definition that builds SportsIdsSortingStorage on the SharedPreferences registered in Koin,
 * so a SharedPreferences definition must be loaded.
 */
package app.di

import android.content.SharedPreferences
import app.storage.SportsIdsSortingStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SportsIdsSortingStorageDefinition: Function2<Scope, ParametersHolder, SportsIdsSortingStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SportsIdsSortingStorage {
        return SportsIdsSortingStorage(p1.get(SharedPreferences::class))
    }
}
