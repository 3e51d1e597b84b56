/*
 * Scope extension lambda that builds a new LiveNotLiveMerger whenever Koin invokes it.
 */
package app.di

import app.galrarex.LiveNotLiveMerger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LiveNotLiveMergerDefinition: Scope.(ParametersHolder) -> LiveNotLiveMerger = {
    LiveNotLiveMerger()
}
