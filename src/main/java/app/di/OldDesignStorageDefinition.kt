/*
 * Creates OldDesignStorage over the SharedPreferences binding taken from the scope. No caller
 * parameters are used.
 */
package app.di

import android.content.SharedPreferences
import app.storage.OldDesignStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OldDesignStorageDefinition : Function2<Scope, ParametersHolder, OldDesignStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OldDesignStorage {
        return OldDesignStorage(p1.get(SharedPreferences::class))
    }
}
