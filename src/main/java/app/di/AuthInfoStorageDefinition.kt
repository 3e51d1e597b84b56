/*
 * A Koin definition that builds a new AuthInfoStorage from the Android application, the scope's
 * SharedPreferences and the QuickLoginStorageImpl instance viewed as a QuickLoginHolder, and it
 * fails if no Android context was given to Koin.
 */
package app.di

import android.content.SharedPreferences
import app.livechat2.QuickLoginHolder
import app.storage.AuthInfoStorage
import app.storage.QuickLoginStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthInfoStorageDefinition : (Scope, ParametersHolder) -> AuthInfoStorage {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthInfoStorage {
        return AuthInfoStorage(
            scope.androidApplication(),
            scope.get<SharedPreferences>() as SharedPreferences,
            scope.get<QuickLoginStorageImpl>() as QuickLoginHolder
        )
    }
}
