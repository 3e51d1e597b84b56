/*
 * Builds a TechInfoProvider in a Koin scope from the application, five required lookups and one
 * optional lookup. The items provider comes from getOrNull, so when it is not registered the
 * constructor receives null instead of resolution failing. Every other dependency uses get and
 * fails if absent.
 */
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
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import kotlin.jvm.internal.Lambda

/** Single definition: builds a [TechInfoProvider]; the items provider is optional. */
class TechInfoProviderDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as Scope
        parameters as ParametersHolder
        return TechInfoProvider(scope.get(ApiScope::class) as ApiScope,
            scope.getOrNull(TechInfoItemsProvider::class) as TechInfoItemsProvider?,
            scope.androidApplication(),
            scope.get(CommonStorageImpl::class) as MessagingTokenStorage,
            scope.get(UserRepositoryImpl::class) as UserRepository2,
            scope.get(DeviceUUIDProvider::class) as DeviceUUIDProvider,
            scope.get(SettingsStore::class) as ApiSettings)
    }

    companion object {
        @JvmField
        val INSTANCE = TechInfoProviderDefinition()
    }
}
