/*
 * Koin definition that creates a new LansaVoItemsFactory per call. It takes nothing from the scope
 * or the parameters.
 */
package app.di

import app.lansavo.items.LansaVoItemsFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LansaVoItemsFactoryDefinition : (Scope, ParametersHolder) -> LansaVoItemsFactory {
    override fun invoke(scope: Scope, params: ParametersHolder): LansaVoItemsFactory {
        return LansaVoItemsFactory()
    }
}
