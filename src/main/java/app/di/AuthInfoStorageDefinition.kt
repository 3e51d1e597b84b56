package app.di

import app.storage.AuthInfoStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthInfoStorageDefinition : Function2<Scope, ParametersHolder, AuthInfoStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthInfoStorage {
        return AuthInfoStorage(scope.androidApplication(), scope.get(), scope.get())
    }
}
