/*
 * Builds LinkTvViewModel from four scope-resolved dependencies: the user repository, deep link
 * analyzer, link TV repository and network error mapper. No Application or caller parameter is
 * used.
 */
package app.di

import deeplink.DeepLinkAnalyzer
import app.error.NetworkErrorMapper
import app.linktv.LinkTvViewModel
import app.repository.impl.LinkTvRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LinkTvViewModelDefinition : Lambda<LinkTvViewModel>(2), Function2<Scope, ParametersHolder, LinkTvViewModel> {
    /**
     * Each call returns a new view model that holds whatever instances the scope returns.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = LinkTvViewModel(
        scope.get<UserRepositoryImpl>(),
        scope.get<DeepLinkAnalyzer>(),
        scope.get<LinkTvRepositoryImpl>(),
        scope.get<NetworkErrorMapper>(),
    )
}
