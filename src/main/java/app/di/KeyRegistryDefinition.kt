/*
 * Koin definition that builds a new, dependency-free KeyRegistry on every call, ignoring both
 * scope and parameters.
 */
package app.di

import app.storage.KeyRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KeyRegistryDefinition : Function2<Scope, ParametersHolder, KeyRegistry> {
    override fun invoke(p1: Scope, p2: ParametersHolder): KeyRegistry {
        return KeyRegistry()
    }
}
