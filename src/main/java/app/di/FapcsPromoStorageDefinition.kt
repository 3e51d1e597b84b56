package app.di

import app.storage.FapcsPromoStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FapcsPromoStorageDefinition : Function2<Scope, ParametersHolder, FapcsPromoStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): FapcsPromoStorage {
        return FapcsPromoStorage(scope.androidApplication(), scope.get())
    }
}
