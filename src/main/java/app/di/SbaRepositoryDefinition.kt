/*
 * Builds SbaRepositoryImpl from the API scope, phone confirmation storage, local bonus storage,
 * the user repository and settings, all resolved from the scope.
 */
package app.di

import app.config.SettingsStore
import app.repository.impl.SbaRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.ConfirmPhoneStorageImpl
import app.livechat2.LocalBonusStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.ApiScope

object SbaRepositoryDefinition : Function2<Scope, ParametersHolder, SbaRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SbaRepositoryImpl {
        // Every argument comes from a scope lookup, so each of these five types must already be
        // registered before this definition runs.
        return SbaRepositoryImpl(p1.get(ApiScope::class), p1.get(ConfirmPhoneStorageImpl::class), p1.get(LocalBonusStorage::class), p1.get(UserRepositoryImpl::class), p1.get(SettingsStore::class))
    }
}
