/*
 * Supplies AbtsAbGroupStorage backed by the SharedPreferences registered in the Koin scope, so a
 * SharedPreferences definition must exist for this to resolve.
 */
package app.di

import android.content.SharedPreferences
import app.storage.AbtsAbGroupStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PreferencesStoreSingleDefinition : Lambda<AbtsAbGroupStorage>(2), Function2<Scope, ParametersHolder, AbtsAbGroupStorage> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = AbtsAbGroupStorage(
        scope.get<SharedPreferences>(),
    )
}
