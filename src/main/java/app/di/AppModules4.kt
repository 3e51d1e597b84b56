package app.di

import app.authnew.AuthNewBridgeImpl
import app.authnew.AuthNewViewModel
import app.linktv.LinkTvViewModel
import app.nav.regnewstep3.RegNewStep3ViewModel
import app.recovery2.RecoveryNewStep2ViewModel
import app.melvebex.RecoveryNewStep3ViewModel
import dordavel.RecoveryNewStep1ViewModel
import app.repository.impl.LinkTvRepositoryImpl
import app.storage.RemoteSettingsHolder
import app.user.UserItemsMapperImpl
import app.impl.SbaBonusChestStore
import app.galrarex.SbaInfoMapper
import app.livechat2.SbaHintStore
import app.storage.ConfirmPhoneStorageImpl
import app.sba.SbaViewModel
import bonuschest.ui.SbaBonusViewModel
import sba.anim.SbaAnimViewModel
import quabebex.RegNewStep2ViewModel
import support.SupportViewModel

/**
 * Each nested object registers its definitions when invoked with a module. ViewModels are declared
 * as Factory, while stores, mappers and repositories are declared as Singleton.
 */
object AppModules4 {
    // Combined list of all modules declared here
    @JvmField
    val allModules = run {
        val sbaModule = w30.a_2.a(SbaModule)
        val supportModule = w30.a_2.a(SupportModule)
        val userItemsModule = w30.a_2.a(UserItemsModule)
        val remoteSettingsModule = w30.a_2.a(RemoteSettingsModule)
        // authModule is built from GalvenorSdkModule, which registers the AuthNew bridge and the
        // registration and recovery ViewModels.
        val authModule = w30.a_2.a(GalvenorSdkModule)
        // The nesting puts LinkTvModule outermost and supportModule combined with sbaModule
        // innermost. The cast throws if supportModule.b does not return a Collection.
        r00.w_2.C(w30.a_2.a(LinkTvModule), r00.w_2.C(authModule, r00.w_2.C(remoteSettingsModule, r00.w_2.C(userItemsModule, supportModule.b(sbaModule) as Collection<*>))))
    }

    /**
     * Registers one Singleton bridge plus six Factory ViewModels: AuthNew, registration steps 2
     * and 3, and recovery steps 1 to 3.
     */
    object GalvenorSdkModule : Function1<q30.a_2, Unit> {
        override fun invoke(module: q30.a_2) {
            val bridgeFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
                n30.a_2(t30.b_2.e, AuthNewBridgeImpl::class, AuthNewBridgeFactory, n30.d_2.Singleton, r00.y_2.a),
                module
            )
            // Singleton definitions are added through module.c only when module.a is set. The
            // Factory registrations below have no such check.
            if (module.a) {
                module.c(bridgeFactory)
            }
            cloud.galvenor.mobile_sdk.di.b_2.b(
                n30.a_2(t30.b_2.e, AuthNewViewModel::class, AuthViewModelFactory, n30.d_2.Factory, r00.y_2.a),
                module
            )
            cloud.galvenor.mobile_sdk.di.b_2.b(
                n30.a_2(t30.b_2.e, RegNewStep2ViewModel::class, RegNewStep2ViewModelDefinition, n30.d_2.Factory, r00.y_2.a),
                module
            )
            cloud.galvenor.mobile_sdk.di.b_2.b(
                n30.a_2(t30.b_2.e, RegNewStep3ViewModel::class, newStep3ViewModelDefinition, n30.d_2.Factory, r00.y_2.a),
                module
            )
            cloud.galvenor.mobile_sdk.di.b_2.b(
                n30.a_2(t30.b_2.e, RecoveryNewStep1ViewModel::class, recoveryStep1ViewModelDefinition, n30.d_2.Factory, r00.y_2.a),
                module
            )
            cloud.galvenor.mobile_sdk.di.b_2.b(
                n30.a_2(t30.b_2.e, RecoveryNewStep2ViewModel::class, RecoveryViewModelDefinition, n30.d_2.Factory, r00.y_2.a),
                module
            )
            cloud.galvenor.mobile_sdk.di.b_2.b(
                n30.a_2(t30.b_2.e, RecoveryNewStep3ViewModel::class, RecoveryStepViewModelDefinition, n30.d_2.Factory, r00.y_2.a),
                module
            )
        }
    }

    /**
     * Holds only the Singleton for RemoteSettingsHolder, built by TokenStoreDefinition.
     */
    object RemoteSettingsModule : Function1<q30.a_2, Unit> {
        override fun invoke(module: q30.a_2) {
            val settingsFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
                n30.a_2(t30.b_2.e, RemoteSettingsHolder::class, TokenStoreDefinition, n30.d_2.Singleton, r00.y_2.a),
                module
            )
            if (module.a) {
                module.c(settingsFactory)
            }
        }
    }

    /**
     * Registers SupportViewModel as a Factory, with no module.a check.
     */
    object SupportModule : Function1<q30.a_2, Unit> {
        override fun invoke(module: q30.a_2) {
            cloud.galvenor.mobile_sdk.di.b_2.b(
                n30.a_2(t30.b_2.e, SupportViewModel::class, SupportViewModelDefinition, n30.d_2.Factory, r00.y_2.a),
                module
            )
        }
    }

    /**
     * Registers the Factory LinkTvViewModel first, then the Singleton LinkTvRepositoryImpl built
     * by CoreGatewayDefinition.
     */
    object LinkTvModule : Function1<q30.a_2, Unit> {
        override fun invoke(module: q30.a_2) {
            cloud.galvenor.mobile_sdk.di.b_2.b(
                n30.a_2(t30.b_2.e, LinkTvViewModel::class, LinkTvViewModelDefinition, n30.d_2.Factory, r00.y_2.a),
                module
            )
            val repositoryFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
                n30.a_2(t30.b_2.e, LinkTvRepositoryImpl::class, CoreGatewayDefinition, n30.d_2.Singleton, r00.y_2.a),
                module
            )
            if (module.a) {
                module.c(repositoryFactory)
            }
        }
    }

    /**
     * Holds a single Singleton: UserItemsMapperImpl, built by NotificationSingleDefinition.
     */
    object UserItemsModule : Function1<q30.a_2, Unit> {
        override fun invoke(module: q30.a_2) {
            val mapperFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
                n30.a_2(t30.b_2.e, UserItemsMapperImpl::class, NotificationSingleDefinition, n30.d_2.Singleton, r00.y_2.a),
                module
            )
            if (module.a) {
                module.c(mapperFactory)
            }
        }
    }

    object SbaModule : Function1<q30.a_2, Unit> {
        override fun invoke(module: q30.a_2) {
            val chestStoreFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
                n30.a_2(t30.b_2.e, SbaBonusChestStore::class, CacheDefinition(), n30.d_2.Singleton, r00.y_2.a),
                module
            )
            // module.a is read once and reused for all four Singleton definitions below.
            val flag = module.a
            if (flag) {
                module.c(chestStoreFactory)
            }

            val infoMapperFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
                n30.a_2(t30.b_2.e, SbaInfoMapper::class, SingleDefinition2, n30.d_2.Singleton, r00.y_2.a),
                module
            )
            if (flag) {
                module.c(infoMapperFactory)
            }

            val hintStoreFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
                n30.a_2(t30.b_2.e, SbaHintStore::class, StorageKeyDefinition, n30.d_2.Singleton, r00.y_2.a),
                module
            )
            if (flag) {
                module.c(hintStoreFactory)
            }

            val confirmPhoneFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
                n30.a_2(t30.b_2.e, ConfirmPhoneStorageImpl::class, PreferencesRepositoryDefinition, n30.d_2.Singleton, r00.y_2.a),
                module
            )
            if (flag) {
                module.c(confirmPhoneFactory)
            }

            // The three Sba ViewModels are Factories and skip the module.a check.
            cloud.galvenor.mobile_sdk.di.b_2.b(
                n30.a_2(t30.b_2.e, SbaViewModel::class, SbaViewModelDefinition.INSTANCE, n30.d_2.Factory, r00.y_2.a),
                module
            )
            cloud.galvenor.mobile_sdk.di.b_2.b(
                n30.a_2(t30.b_2.e, SbaBonusViewModel::class, BonusChestViewModelDefinition.INSTANCE, n30.d_2.Factory, r00.y_2.a),
                module
            )
            cloud.galvenor.mobile_sdk.di.b_2.b(
                n30.a_2(t30.b_2.e, SbaAnimViewModel::class, ProviderViewModelDefinition, n30.d_2.Factory, r00.y_2.a),
                module
            )
        }
    }
}
