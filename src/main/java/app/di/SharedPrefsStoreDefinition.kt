package app.di

import android.content.SharedPreferences
import app.storage.UserSessionStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object SharedPrefsStoreDefinition: Function2<Scope, ParametersHolder, UserSessionStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UserSessionStore {
        // The store takes two arguments, both obtained through p1; the second is requested by the
        // SharedPreferences class.
        return UserSessionStore(e30.f_2.a(p1), p1.get(SharedPreferences::class))
    }
}
