package app.di

import app.livechat2.QuickLoginAuthStorage
import app.storage.AuthInfoStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object QuickLoginAuthStorageDefinition : Function2<Scope, ParametersHolder, QuickLoginAuthStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): QuickLoginAuthStorage {
        // The one AuthInfoStorage singleton of this module serves this type as well.
        return scope.get<AuthInfoStorage>()
    }
}
