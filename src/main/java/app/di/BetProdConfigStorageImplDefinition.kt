package app.di

import app.storage.BetProdConfigStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BetProdConfigStorageImplDefinition : Function2<Scope, ParametersHolder, BetProdConfigStorageImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): BetProdConfigStorageImpl {
        return BetProdConfigStorageImpl(scope.androidApplication())
    }
}
