/*
 * Resolves ActivityProvider requests by returning whatever the scope gives for ActivityTracker.
 */
package app.di

import app.contract.ActivityProvider
import app.impl.ActivityTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ActivityProviderDefinition: Scope.(ParametersHolder) -> ActivityProvider = {
    get<ActivityTracker>()
}
