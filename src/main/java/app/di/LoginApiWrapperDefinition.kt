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

object LoginApiWrapperDefinition: Function2<Scope, ParametersHolder, LoginApiWrapperImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginApiWrapperImpl {
        val route: ApiScope = scope.get(ApiScope::class)
        // Arguments are positional: the ApiScope comes first, then the image loader, the message
        // pipeline and the API wrapper, each cast to the interface the constructor takes.
        return LoginApiWrapperImpl(
            route,
            scope.get(ImageLoader::class) as ImageLoader,
            scope.get(ErrorMessageDispatcher::class) as MessagePipeline,
            scope.get(AdditionalUserApiWrapperImpl::class) as AdditionalUserApiWrapper)
    }
}
