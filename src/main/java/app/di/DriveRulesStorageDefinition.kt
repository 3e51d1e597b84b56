/*
 * Creates a DriveRulesStorage backed by whatever SharedPreferences binding the scope supplies. No
 * caller parameters are used.
 */
package app.di

import android.content.SharedPreferences
import app.storage.DriveRulesStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DriveRulesStorageDefinition : Function2<Scope, ParametersHolder, DriveRulesStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DriveRulesStorage {
        return DriveRulesStorage(p1.get(SharedPreferences::class))
    }
}
