/*
 * Koin definition building a ProxyItemsFactory from a single scope dependency, inferred from its
 * constructor; parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import proxy.ProxyItemsFactory

object ProxyItemsFactoryDefinition : Function2<Scope, ParametersHolder, ProxyItemsFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProxyItemsFactory {
        return ProxyItemsFactory(scope.get())
    }
}
