package app.di

import app.repository.impl.TokenProviderImpl
import app.support.SupportOptionsProviderImpl
import support.SupportViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The options provider comes first, then the token provider. Swapping them breaks the positional
 * constructor call.
 */
object SupportViewModelDefinition : Lambda<SupportViewModel>(2), Function2<Scope, ParametersHolder, SupportViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = SupportViewModel(
        scope.get<SupportOptionsProviderImpl>(),
        scope.get<TokenProviderImpl>(),
    )
}
