/*
 * Koin definition that builds a UserSessionStore from the Android Application and the
 * SharedPreferences resolved from the scope; call parameters are ignored.
 */
package app.di

import android.content.SharedPreferences
import app.storage.UserSessionStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

internal object UserSessionStoreDefinition: Function2<Scope, ParametersHolder, UserSessionStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UserSessionStore {
        // androidApplication() needs Koin to be started with an Android context, or resolution
        // throws.
        return UserSessionStore(p1.androidApplication(), p1.get(SharedPreferences::class))
    }
}
