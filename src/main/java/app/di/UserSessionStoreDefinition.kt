package app.di

import app.storage.UserSessionStore
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserSessionStoreDefinition : Function2<Scope, ParametersHolder, UserSessionStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserSessionStore {
        return UserSessionStore(scope.androidApplication(), scope.get())
    }
}
