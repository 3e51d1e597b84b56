package app.di

import app.storage.QuickLoginStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object QuickLoginStorageImplDefinition : Function2<Scope, ParametersHolder, QuickLoginStorageImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): QuickLoginStorageImpl {
        return QuickLoginStorageImpl(scope.androidApplication())
    }
}
