/*
 * Koin definition that builds an UpdateSeenStorage over the SharedPreferences instance resolved
 * from the scope; the parameters holder is never read.
 */
package app.di

import android.content.SharedPreferences
import app.storage.UpdateSeenStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateSeenStorageDefinition : Function2<Scope, ParametersHolder, UpdateSeenStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateSeenStorage {
        return UpdateSeenStorage(p1.get(SharedPreferences::class))
    }
}
