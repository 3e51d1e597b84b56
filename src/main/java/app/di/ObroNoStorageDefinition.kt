/*
 * Creates ObroNoStorage over the SharedPreferences registered in the scope, reading no parameters,
 * in the same way as LanguageStorageDefinition.
 */
package app.di

import android.content.SharedPreferences
import app.storage.ObroNoStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ObroNoStorageDefinition : Function2<Scope, ParametersHolder, ObroNoStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): ObroNoStorage {
        return ObroNoStorage(scope.get<SharedPreferences>())
    }
}
