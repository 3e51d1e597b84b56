package app.di

import android.content.SharedPreferences
import app.livechat2.CheckPasswordStorage
import app.storage.CheckPasswordStorageImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Wraps the SharedPreferences from scope.get; the parameters argument is ignored.
 */
val CheckPasswordStorageDefinition: Function2<Scope, ParametersHolder, CheckPasswordStorage>
get() = { scope, it ->
    CheckPasswordStorageImpl(scope.get(SharedPreferences::class))
}
