package app.di

import app.storage.LiveChatUsingStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveChatUsingStateHolderDefinition : Function2<Scope, ParametersHolder, LiveChatUsingStateHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): LiveChatUsingStateHolder {
        return LiveChatUsingStateHolder()
    }
}
