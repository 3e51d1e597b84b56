package app.di

import app.storage.CoefficientChangeSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoefficientChangeSettingsDefinition : Function2<Scope, ParametersHolder, CoefficientChangeSettings> {
    override fun invoke(scope: Scope, params: ParametersHolder): CoefficientChangeSettings {
        return CoefficientChangeSettings(scope.get())
    }
}
