package app.di

import app.config.SettingsStore
import app.repository.impl.SbaRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.ConfirmPhoneStorageImpl
import app.livechat2.LocalBonusStorage
import r30.ParametersHolder
import u30.Scope
import app.api.ApiScope

object ComposedServiceDefinition2 : Function2<Scope, ParametersHolder, SbaRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SbaRepositoryImpl {
        // Argument order follows the SbaRepositoryImpl constructor: API scope, phone confirmation
        // storage, bonus storage, user repository, settings store.
        return SbaRepositoryImpl(p1.b(null, ApiScope::class, null), p1.b(null, ConfirmPhoneStorageImpl::class, null), p1.b(null, LocalBonusStorage::class, null), p1.b(null, UserRepositoryImpl::class, null), p1.b(null, SettingsStore::class, null))
    }
}
