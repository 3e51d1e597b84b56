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

/** Single definition: builds a [TechInfoRepositoryImpl]. */
class TechInfoRepositoryDefinition : f10.q_2<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as u30.a_2
        // The provider is resolved first, before the other dependencies, yet it is passed sixth to
        // the constructor.
        val techInfoProvider = androidx.activity.b_2.a(scope, "\$this\$single", parameters as r30.a_2, "it",
            TechInfoProvider::class.java, null, null) as TechInfoProvider
        val application: Application = e30.f_2.a(scope)
        val flagsStore = scope.b(null, f10.a0_2.a(FlagsStore::class.java), null) as FlagsStore
        val abGroupStorage = scope.b(null, f10.a0_2.a(AbtsAbGroupStorage::class.java), null) as AbtsAbGroupStorage
        val commonStorage = scope.b(null, f10.a0_2.a(CommonStorageImpl::class.java), null) as CommonStorageImpl
        // Lookups here are cast to concrete classes, so each registered object must be that class
        // or a subclass.
        val userRepository = scope.b(null, f10.a0_2.a(UserRepositoryImpl::class.java), null) as UserRepositoryImpl
        val ipInfoRepository = scope.b(null, f10.a0_2.a(IpInfoRepositoryImpl::class.java), null) as IpInfoRepositoryImpl
        val notificationsStatusStorage =
            scope.b(null, f10.a0_2.a(NotificationsStatusStorage::class.java), null) as NotificationsStatusStorage
        val remoteConfigRepository =
            scope.b(null, f10.a0_2.a(RemoteConfigRepositoryImpl::class.java), null) as RemoteConfigRepositoryImpl
        // Argument order differs from lookup order: flags, AB groups, user, notifications, remote
        // config, provider, application, common storage, IP info.
        return TechInfoRepositoryImpl(flagsStore, abGroupStorage, userRepository, notificationsStatusStorage,
            remoteConfigRepository, techInfoProvider, application, commonStorage, ipInfoRepository)
    }

    companion object {
        @JvmField
        val INSTANCE = TechInfoRepositoryDefinition()
    }
}
