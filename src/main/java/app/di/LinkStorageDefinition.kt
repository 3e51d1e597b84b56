/*
 * Creates LinkStorageImpl with the Android Application taken from Koin, which requires an Android
 * context to have been set when Koin was started.
 */
package app.di

import app.livechat2.LinkStorage
import app.storage.LinkStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LinkStorageDefinition : Function2<Scope, ParametersHolder, LinkStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): LinkStorage {
        return LinkStorageImpl(scope.androidApplication())
    }
}
