package app.di

import app.livechat2.SelectionStorage
import app.storage.BetProdConfigStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectionStorageDefinition : Function2<Scope, ParametersHolder, SelectionStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectionStorage {
        // The one BetProdConfigStorageImpl singleton of this module serves this type as well.
        return scope.get<BetProdConfigStorageImpl>()
    }
}
