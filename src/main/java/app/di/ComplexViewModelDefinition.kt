package app.di

import app.error.GenericErrorMapper
import app.livechat.ui.LivechatViewModel
import app.repository.impl.LivechatRepositoryImpl
import e30.f_2
import livechat.items.ChatItemMapperImpl

object ComplexViewModelDefinition : Function2<u30.a_2, r30.a_2, LivechatViewModel> {
    override fun invoke(scope: u30.a_2, params: r30.a_2): LivechatViewModel {
        // savedStateHandle is built from the scope alone, while the other three arguments are
        // requested by implementation class.
        return LivechatViewModel(
            application = scope.get(),
            livechatContentMapper = scope.get<livechat.items.ChatItemMapperImpl>(),
            repository = scope.get<app.repository.impl.LivechatRepositoryImpl>(),
            errorMessageHandler = scope.b(null, GenericErrorMapper::class, null),
        )
    }
}
