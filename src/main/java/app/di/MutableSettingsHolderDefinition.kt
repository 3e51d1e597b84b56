/*
 * Scope extension lambda that returns a new, argument-free MutableSettingsHolder on each
 * invocation.
 */
package app.di

import app.repository.impl.MutableSettingsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MutableSettingsHolderDefinition: Scope.(ParametersHolder) -> MutableSettingsHolder = {
    MutableSettingsHolder()
}
