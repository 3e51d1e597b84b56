/*
 * Koin definition building MainResolverSourceLive from three scope lookups; parameters are
 * ignored.
 */
package app.di

import app.impl.MainResolverSourceLive
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainResolverSourceLiveDefinition : Function2<Scope, ParametersHolder, MainResolverSourceLive> {
    override fun invoke(scope: Scope, params: ParametersHolder): MainResolverSourceLive {
        // Each get() infers its type from the matching constructor parameter.
        return MainResolverSourceLive(scope.get(), scope.get(), scope.get())
    }
}
