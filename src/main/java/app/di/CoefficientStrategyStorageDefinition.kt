package app.di

import app.livechat2.CoefficientStrategyStorage
import app.storage.CoefficientChangeSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoefficientStrategyStorageDefinition : Function2<Scope, ParametersHolder, CoefficientStrategyStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): CoefficientStrategyStorage {
        // The one CoefficientChangeSettings singleton of this module serves this type as well.
        return scope.get<CoefficientChangeSettings>()
    }
}
