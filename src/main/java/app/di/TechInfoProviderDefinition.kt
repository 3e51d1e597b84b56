package app.di

import app.galrarex.TechInfoProvider
import app.config.ApiSettings
import app.config.SettingsStore
import app.livechat2.MessagingTokenStorage
import app.mapper.TechInfoItemsProvider
import app.network.ApiScope
import app.network.impl.AdditionalApiProvider
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import app.storage.CommonStorageImpl
import com.welteza.app.model.DeviceUUIDProvider

/** Single definition: builds a [TechInfoProvider]; the items provider is optional. */
class TechInfoProviderDefinition : f10.q_2<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as u30.a_2
        parameters as r30.a_2
        // Seven positional arguments; ApiScope comes from AdditionalApiProvider and ApiSettings
        // from SettingsStore, each cast to the type the constructor takes.
        return TechInfoProvider(scope.b(null, f10.a0_2.a(ApiScope::class.java), null) as ApiScope,
            scope.c(null, f10.a0_2.a(TechInfoItemsProvider::class.java), null) as TechInfoItemsProvider?,
            e30.f_2.a(scope),
            scope.b(null, f10.a0_2.a(CommonStorageImpl::class.java), null) as MessagingTokenStorage,
            scope.b(null, f10.a0_2.a(UserRepositoryImpl::class.java), null) as UserRepository2,
            scope.b(null, f10.a0_2.a(DeviceUUIDProvider::class.java), null) as DeviceUUIDProvider,
            scope.b(null, f10.a0_2.a(SettingsStore::class.java), null) as ApiSettings)
    }

    companion object {
        @JvmField
        val INSTANCE = TechInfoProviderDefinition()
    }
}
