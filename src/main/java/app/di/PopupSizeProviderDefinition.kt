/*
 * Creates a new PopupSizeProvider on every invoke, with no dependencies from the scope and no
 * parameters read.
 */
package app.di

import app.impl.PopupSizeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PopupSizeProviderDefinition : Function2<Scope, ParametersHolder, PopupSizeProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): PopupSizeProvider {
        return PopupSizeProvider()
    }
}
