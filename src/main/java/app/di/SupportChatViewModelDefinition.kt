/*
 * Creates SupportChatViewModel around the SupportRepositoryImpl from the Koin scope, the same
 * repository type that SupportViewModelDefinition requests. Parameters are ignored.
 */
package app.di

import app.repository.impl.SupportRepositoryImpl
import app.support.chat.SupportChatViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SupportChatViewModelDefinition : Lambda<SupportChatViewModel>(2), Function2<Scope, ParametersHolder, SupportChatViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = SupportChatViewModel(
        scope.get<SupportRepositoryImpl>(),
    )
}
