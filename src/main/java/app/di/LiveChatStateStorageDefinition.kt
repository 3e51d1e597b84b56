package app.di

import app.livechat2.LiveChatStateStorage
import app.storage.LiveChatUsingStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveChatStateStorageDefinition : Function2<Scope, ParametersHolder, LiveChatStateStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): LiveChatStateStorage {
        // The one LiveChatUsingStateHolder singleton of this module serves this type as well.
        return scope.get<LiveChatUsingStateHolder>()
    }
}
