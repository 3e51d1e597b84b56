/*
 * Koin definition for LivechatViewModel, with four scope-resolved dependencies passed by name. The
 * application's type is inferred from the constructor. The content mapper and repository are
 * requested by fully qualified implementation class, and the error handler by GenericErrorMapper.
 */
package app.di

import app.error.GenericErrorMapper
import app.livechat.ui.LivechatViewModel
import app.repository.impl.LivechatRepositoryImpl
import livechat.items.ChatItemMapperImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LivechatViewModelDefinition : Function2<Scope, ParametersHolder, LivechatViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): LivechatViewModel {
        return LivechatViewModel(
            application = scope.get(),
            livechatContentMapper = scope.get<livechat.items.ChatItemMapperImpl>(),
            repository = scope.get<app.repository.impl.LivechatRepositoryImpl>(),
            errorMessageHandler = scope.get(GenericErrorMapper::class),
        )
    }
}
