/*
 * Creates a BalanceVisibilityGuideStorage over the SharedPreferences instance resolved from the
 * scope, using the same lookup as ReservedPreferencesStorage. Parameters are ignored.
 */
package app.di

import android.content.SharedPreferences
import app.storage.BalanceVisibilityGuideStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrefsStorageDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): BalanceVisibilityGuideStorage {
        val preferences = p1.get<SharedPreferences>(SharedPreferences::class, null, null)
        return BalanceVisibilityGuideStorage(preferences)
    }
}
