package app.di

import app.livechat2.LocalBonusStorage
import app.storage.LocalBonusStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalBonusStorageDefinition : Function2<Scope, ParametersHolder, LocalBonusStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): LocalBonusStorage {
        return LocalBonusStorageImpl(scope.androidApplication())
    }
}
