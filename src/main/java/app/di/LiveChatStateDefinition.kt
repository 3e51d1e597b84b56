/*
 * Koin definition that resolves LiveChatUsingStateHolder from the scope and returns it as the live
 * chat state storage; params are ignored.
 */
package app.di

import app.livechat2.LiveChatStateStorage
import app.storage.LiveChatUsingStateHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LiveChatStateDefinition : Function2<Scope, ParametersHolder, LiveChatStateStorage> {

    override fun invoke(scope: Scope, params: ParametersHolder): LiveChatStateStorage {
        // The scope must bind an instance that also implements LiveChatStateStorage, or the cast
        // throws ClassCastException.
        return scope.get(LiveChatUsingStateHolder::class) as LiveChatStateStorage
    }

}
