/*
 * Wraps the scope's NetworkErrorMapper, viewed as an ErrorMessageHandler, in a new
 * ErrorMapperImpl; the parameters are ignored.
 */
package app.di

import app.ui.dialogs.ErrorMessageHandler
import app.error.NetworkErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.viewitems.ErrorMapperImpl

object ErrorMapperImplFactory: Function2<Scope, ParametersHolder, ErrorMapperImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ErrorMapperImpl =
        ErrorMapperImpl(scope.get(NetworkErrorMapper::class) as ErrorMessageHandler)
}
