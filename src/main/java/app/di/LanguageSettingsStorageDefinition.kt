package app.di

import app.livechat2.LanguageStorage
import app.storage.LanguageStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Hands out the LanguageStorage single under its class, so the definitions that get
 * LanguageStorageImpl share its language with the rest of the app.
 */
object LanguageSettingsStorageDefinition : Function2<Scope, ParametersHolder, LanguageStorageImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): LanguageStorageImpl {
        return scope.get<LanguageStorage>() as LanguageStorageImpl
    }
}
