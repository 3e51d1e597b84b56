/*
 * Koin definition lambda that builds a NotificationDeepLinkHandler, resolving both of its
 * constructor arguments from the given scope.
 */
package app.di

import app.impl.NotificationDeepLinkHandler
import app.storage.LiveChatUsingStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AuthServiceDefinition = { scope: Scope, parameters: ParametersHolder ->
    NotificationDeepLinkHandler(
        deepLinkAnalyzer = scope.get(),
        livechatUsingStateStorage = scope.get()
    )
}
