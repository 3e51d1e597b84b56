/*
 * Serves CoefficientStrategyStorage by reusing the CoefficientChangeSettings binding, so both
 * types get the instance that binding yields.
 */
package app.di

import app.livechat2.CoefficientStrategyStorage
import app.storage.CoefficientChangeSettings
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The parameters holder is unused.
 */
val CoefficientStrategyStorageDefinition: Function2<Scope, ParametersHolder, CoefficientStrategyStorage>
get() = { scope, it ->
    scope.get(CoefficientChangeSettings::class) as CoefficientStrategyStorage
}
