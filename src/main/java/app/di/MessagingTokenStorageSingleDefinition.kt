/*
 * Answers requests for MessagingTokenStorage by returning the CommonStorageImpl from the scope
 * instead of building a new object.
 */
package app.di

import app.livechat2.MessagingTokenStorage
import app.storage.CommonStorageImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MessagingTokenStorageSingleDefinition : Lambda<MessagingTokenStorage>(2), Function2<Scope, ParametersHolder, MessagingTokenStorage> {
    /**
     * If CommonStorageImpl is registered as a single instance, users of this interface and direct
     * CommonStorageImpl users share one object and its state.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MessagingTokenStorage = scope.get<CommonStorageImpl>()
}
