/*
 * Builds a TechInfoRepositoryImpl in a Koin scope from the application and eight resolved
 * dependencies. Each one is first resolved into a local in a fixed order starting with
 * TechInfoProvider. The locals are then passed in the constructor's own, different order. The
 * parameters argument is never cast or read.
 */
package app.di

import android.app.Application
import app.galrarex.TechInfoProvider
import app.repository.impl.IpInfoRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.TechInfoRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.AbtsAbGroupStorage
import app.storage.CommonStorageImpl
import app.storage.FlagsStore
import app.storage.NotificationsStatusStorage
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication
import kotlin.jvm.internal.Lambda

/** Single definition: builds a [TechInfoRepositoryImpl]. */
class TechInfoRepositoryDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as Scope
        // Resolved first, so TechInfoProvider and its own lookups are built before any of the
        // storages below are requested.
        val techInfoProvider = scope.get(TechInfoProvider::class) as TechInfoProvider
        val application: Application = scope.androidApplication()
        val flagsStore = scope.get(FlagsStore::class) as FlagsStore
        val abGroupStorage = scope.get(AbtsAbGroupStorage::class) as AbtsAbGroupStorage
        val commonStorage = scope.get(CommonStorageImpl::class) as CommonStorageImpl
        val userRepository = scope.get(UserRepositoryImpl::class) as UserRepositoryImpl
        val ipInfoRepository = scope.get(IpInfoRepositoryImpl::class) as IpInfoRepositoryImpl
        val notificationsStatusStorage =
            scope.get(NotificationsStatusStorage::class) as NotificationsStatusStorage
        val remoteConfigRepository =
            scope.get(RemoteConfigRepositoryImpl::class) as RemoteConfigRepositoryImpl
        // Constructor order: flags, AB group, user repository, notifications status, remote
        // config, provider, application, common storage, IP info.
        return TechInfoRepositoryImpl(flagsStore, abGroupStorage, userRepository, notificationsStatusStorage,
            remoteConfigRepository, techInfoProvider, application, commonStorage, ipInfoRepository)
    }

    companion object {
        @JvmField
        val INSTANCE = TechInfoRepositoryDefinition()
    }
}
