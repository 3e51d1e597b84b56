/*
 * Wraps the SharedPreferences resolved from the scope in a ReservedPreferencesStorage. A
 * SharedPreferences definition must exist, or resolution of this storage fails.
 */
package app.di

import android.content.SharedPreferences
import app.storage.ReservedPreferencesStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrefsCacheDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): ReservedPreferencesStorage {
        val preferences = p1.get<SharedPreferences>(SharedPreferences::class, null, null)
        return ReservedPreferencesStorage(preferences)
    }
}
