package app.di

import app.livechat2.CheckPasswordStorage
import app.storage.CheckPasswordStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckPasswordStorageDefinition : Function2<Scope, ParametersHolder, CheckPasswordStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): CheckPasswordStorage {
        return CheckPasswordStorageImpl(scope.get())
    }
}
