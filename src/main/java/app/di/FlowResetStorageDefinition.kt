package app.di

import app.livechat2.FlowResetStorage
import app.storage.FavouriteGuideStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FlowResetStorageDefinition : Function2<Scope, ParametersHolder, FlowResetStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): FlowResetStorage {
        return FavouriteGuideStorage(scope.get())
    }
}
