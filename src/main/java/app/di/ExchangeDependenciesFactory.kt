package app.di

import api.AdditionalUserApiWrapper
import api.ApiScope
import app.contract.MessagePipeline
import app.impl.ErrorMessageDispatcher
import app.galrarex.ImageLoader
import app.network.impl.AdditionalUserApiWrapperImpl
import app.network.impl.LoginApiWrapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExchangeDependenciesFactory: Function2<Scope, ParametersHolder, LoginApiWrapperImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginApiWrapperImpl {
        val route: ApiScope = scope.b(null, ApiScope::class, null)
        // Arguments are positional: the ApiScope comes first, then the image loader, the message
        // pipeline and the API wrapper, each cast to the interface the constructor takes.
        return LoginApiWrapperImpl(
            route,
            scope.b(null, ImageLoader::class, null) as ImageLoader,
            scope.b(null, ErrorMessageDispatcher::class, null) as MessagePipeline,
            scope.b(null, AdditionalUserApiWrapperImpl::class, null) as AdditionalUserApiWrapper)
    }
}
