/*
 * Wires LivechatRepositoryImpl with ten dependencies from the Koin scope, and nine of them are
 * looked up under a concrete class and passed as an interface, so each constructor slot relies on
 * that class being registered.
 */
package app.di

import app.config.ApiSettings
import app.config.SettingsStore
import app.contract.AppLogger
import app.contract.MessagePipeline
import app.error.LiveChatAttachmentErrorMapper
import app.impl.ErrorMessageDispatcher
import app.impl.FileLogger
import app.livechat2.LanguageStorage as LanguageStore
import app.livechat2.LiveChatStateStorage
import app.livechat2.TokenStorage
import app.ui.dialogs.ErrorMessageHandler
import app.network.ApiScope
import app.parser.ResponseParser
import app.repository.LiveChatSession
import app.repository.UserRepository2
import app.repository.impl.LivechatRepositoryImpl
import app.repository.impl.TechInfoRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.livechat2.LanguageStorage
import app.storage.LiveChatUsingStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveChatRepositoryDefinition : Function2<Scope, ParametersHolder, LivechatRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): LivechatRepositoryImpl {
        // The error handler here comes from LiveChatAttachmentErrorMapper rather than
        // NetworkErrorMapper, and TokenStorage is taken from the ResponseParser registration.
        // LanguageStore is only an import alias of LanguageStorage, so that slot is looked up and
        // typed by the same interface. ApiScope is the only dependency resolved by its own type.
        return LivechatRepositoryImpl(
            scope.get<MessagePipeline>(ErrorMessageDispatcher::class),
            scope.get<LiveChatSession>(TechInfoRepositoryImpl::class),
            scope.get<ErrorMessageHandler>(LiveChatAttachmentErrorMapper::class),
            scope.get<ApiSettings>(SettingsStore::class),
            scope.get<AppLogger>(FileLogger::class),
            scope.get<ApiScope>(),
            scope.get<UserRepository2>(UserRepositoryImpl::class),
            scope.get<LanguageStore>(LanguageStorage::class),
            scope.get<TokenStorage>(ResponseParser::class),
            scope.get<LiveChatStateStorage>(LiveChatUsingStateHolder::class),
        )
    }
}
