package app.di

import app.livechat2.MessagingTokenStorage
import app.storage.CommonStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MessagingTokenStorageDefinition : Function2<Scope, ParametersHolder, MessagingTokenStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): MessagingTokenStorage {
        // The one CommonStorageImpl singleton of this module serves this type as well.
        return scope.get<CommonStorageImpl>()
    }
}
