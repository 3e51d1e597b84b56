/*
 * Provides LanguageStorage as a LanguageStorageImpl backed by the scope's SharedPreferences, so a
 * SharedPreferences definition must be resolvable before this one is requested.
 */
package app.di

import android.content.SharedPreferences
import app.livechat2.LanguageStorage
import app.storage.LanguageStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LanguageStorageDefinition : Function2<Scope, ParametersHolder, LanguageStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): LanguageStorage {
        return LanguageStorageImpl(scope.get<SharedPreferences>())
    }
}
