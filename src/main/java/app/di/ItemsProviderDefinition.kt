/*
 * Creates ItemsProviderImpl with the object registered for the NetworkErrorMapper class, handed
 * over as its ErrorMessageHandler interface, and reads no parameters.
 */
package app.di

import app.error.NetworkErrorMapper
import app.ui.dialogs.ErrorMessageHandler
import app.viewitems.ItemsProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ItemsProviderDefinition : Function2<Scope, ParametersHolder, ItemsProviderImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ItemsProviderImpl {
        return ItemsProviderImpl(scope.get<ErrorMessageHandler>(NetworkErrorMapper::class))
    }
}
