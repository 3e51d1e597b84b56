package app.di

import app.storage.CommonStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommonStorageImplDefinition : Function2<Scope, ParametersHolder, CommonStorageImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): CommonStorageImpl {
        return CommonStorageImpl(scope.get(), scope.androidApplication(), scope.get())
    }
}
