/*
 * Builds a RemoteMessageHandler from container lookups and the Android application; the call-time
 * parameters are never read.
 */
package app.di

import app.impl.FileLogger
import app.push.RemoteMessageHandler
import app.storage.CommonStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only the delegate uses getOrNull, so it reaches the handler as null when unregistered, while
 * each other lookup throws.
 */
val RemoteMessageHandlerDefinition = { scope: Scope, parameters: ParametersHolder ->
    RemoteMessageHandler(
        logger = scope.get<FileLogger>(),
        application = scope.androidApplication(),
        commonStorage = scope.get<CommonStorageImpl>(),
        smsRemoteMessageResolver = scope.get(),
        liveChatRemoteMessageResolver = scope.get(),
        delegate = scope.getOrNull()
    )
}
