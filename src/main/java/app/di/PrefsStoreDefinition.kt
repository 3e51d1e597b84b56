package app.di

import android.content.SharedPreferences
import app.storage.UpdateSeenStorage
import r30.ParametersHolder
import u30.Scope

/**
 * Ignores p2 and builds the storage over the SharedPreferences taken from p1.
 */
object PrefsStoreDefinition : Function2<Scope, ParametersHolder, UpdateSeenStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateSeenStorage {
        return UpdateSeenStorage(p1.b(null, SharedPreferences::class, null))
    }
}
