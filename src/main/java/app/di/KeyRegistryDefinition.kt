package app.di

import app.storage.KeyRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KeyRegistryDefinition : Function2<Scope, ParametersHolder, KeyRegistry> {
    override fun invoke(scope: Scope, params: ParametersHolder): KeyRegistry {
        return KeyRegistry()
    }
}
