/*
 * Assembles a group of Koin modules from six declaration objects. When run against a Module, each
 * object wraps a BeanDefinition in either a SingleInstanceFactory (Kind.Singleton, one shared
 * instance) or a FactoryInstanceFactory (Kind.Factory, a new instance per request) and registers
 * it with indexPrimaryType. Every definition uses the root scope qualifier, no qualifier and an
 * empty secondary-type list, so each is found only by its exact class. Singletons are also offered
 * to prepareForCreationAtStart behind a createdAtStart check; Factories never are. allModules runs
 * every declaration once and returns the modules as one list.
 */
@file:OptIn(KoinInternalApi::class)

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
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.annotation.KoinInternalApi

object AppModules4 {
    // Combined list of all modules declared here
    @JvmField
    val allModules = run {
        // Each module(false, ...) call creates a Module with createdAtStart set to false and runs
        // the declaration object on it at once, so every definition is registered before the list
        // below is built.
        val sbaModule = module(false, SbaModule)
        val supportModule = module(false, SupportModule)
        val userItemsModule = module(false, UserItemsModule)
        // The resulting list order is LinkTv, auth, remote settings, user items, support, sba.
        // Module + Module yields a two-element list, and each listOf(...) + in front adds one more
        // module ahead of it.
        val remoteSettingsModule = module(false, RemoteSettingsModule)
        // authModule is built from GalvenorSdkModule, which registers the AuthNew bridge and the
        // registration and recovery ViewModels.
        val authModule = module(false, GalvenorSdkModule)
        // The nesting puts LinkTvModule outermost and supportModule combined with sbaModule
        // innermost.
        listOf(module(false, LinkTvModule)) + (listOf(authModule) + (listOf(remoteSettingsModule) + (listOf(userItemsModule) + (supportModule + sbaModule))))
    }

    /**
     * Produces seven definitions: exactly one singleton (the bridge) and six ViewModel factories.
     */
    object GalvenorSdkModule : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            // The bridge is built by AuthNewBridgeFactory on first request and then shared.
            // Keeping the factory in a local lets the same object be both indexed and, when the
            // flag allows, marked for eager creation.
            val bridgeFactory = SingleInstanceFactory(
                BeanDefinition(KoinModuleAccess.rootScopeQualifier(), AuthNewBridgeImpl::class, null, AuthNewBridgeFactory, Kind.Singleton, emptyList())
            )
            // The factory is keyed only by AuthNewBridgeImpl in the root scope. Because the
            // secondary-type list is empty, a lookup by any interface the bridge implements does
            // not resolve to this entry.
            module.indexPrimaryType(bridgeFactory)
            // Singleton definitions are added through prepareForCreationAtStart only when the createdAtStart flag is set. The
            // Factory registrations below have no such check.
            if (KoinModuleAccess.createdAtStart(module)) {
                // Eager creation builds the bridge when Koin starts instead of on first injection.
                module.prepareForCreationAtStart(bridgeFactory)
            }
            // Each Factory entry creates a new ViewModel on every resolution, so no instance is
            // shared between callers through these definitions.
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(KoinModuleAccess.rootScopeQualifier(), AuthNewViewModel::class, null, AuthViewModelFactory, Kind.Factory, emptyList()))
            )
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(KoinModuleAccess.rootScopeQualifier(), RegNewStep2ViewModel::class, null, RegNewStep2ViewModelDefinition, Kind.Factory, emptyList()))
            )
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(KoinModuleAccess.rootScopeQualifier(), RegNewStep3ViewModel::class, null, newStep3ViewModelDefinition, Kind.Factory, emptyList()))
            )
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(KoinModuleAccess.rootScopeQualifier(), RecoveryNewStep1ViewModel::class, null, recoveryStep1ViewModelDefinition, Kind.Factory, emptyList()))
            )
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(KoinModuleAccess.rootScopeQualifier(), RecoveryNewStep2ViewModel::class, null, RecoveryViewModelDefinition, Kind.Factory, emptyList()))
            )
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(KoinModuleAccess.rootScopeQualifier(), RecoveryNewStep3ViewModel::class, null, RecoveryStepViewModelDefinition, Kind.Factory, emptyList()))
            )
        }
    }

    /**
     * Holds only the Singleton for RemoteSettingsHolder, built by RemoteSettingsHolderDefinition.
     */
    object RemoteSettingsModule : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            val settingsFactory = SingleInstanceFactory(
                BeanDefinition(KoinModuleAccess.rootScopeQualifier(), RemoteSettingsHolder::class, null, RemoteSettingsHolderDefinition, Kind.Singleton, emptyList())
            )
            module.indexPrimaryType(settingsFactory)
            if (KoinModuleAccess.createdAtStart(module)) {
                module.prepareForCreationAtStart(settingsFactory)
            }
        }
    }

    /**
     * Registers SupportViewModel as a Factory, with no createdAtStart check.
     */
    object SupportModule : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(KoinModuleAccess.rootScopeQualifier(), SupportViewModel::class, null, SupportViewModelDefinition, Kind.Factory, emptyList()))
            )
        }
    }

    /**
     * Indexes the LinkTvViewModel factory before the LinkTvRepositoryImpl singleton. Koin resolves
     * instances lazily, so the order of indexing within the module does not limit what the
     * ViewModel can request.
     */
    object LinkTvModule : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(KoinModuleAccess.rootScopeQualifier(), LinkTvViewModel::class, null, LinkTvViewModelDefinition, Kind.Factory, emptyList()))
            )
            // The repository instance comes from CoreGatewayDefinition, but it is keyed by
            // LinkTvRepositoryImpl, not by any interface.
            val repositoryFactory = SingleInstanceFactory(
                BeanDefinition(KoinModuleAccess.rootScopeQualifier(), LinkTvRepositoryImpl::class, null, CoreGatewayDefinition, Kind.Singleton, emptyList())
            )
            module.indexPrimaryType(repositoryFactory)
            if (KoinModuleAccess.createdAtStart(module)) {
                module.prepareForCreationAtStart(repositoryFactory)
            }
        }
    }

    /**
     * Holds one singleton, UserItemsMapperImpl, produced by NotificationSingleDefinition and gated
     * by the same createdAtStart check as the other singletons.
     */
    object UserItemsModule : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            val mapperFactory = SingleInstanceFactory(
                BeanDefinition(KoinModuleAccess.rootScopeQualifier(), UserItemsMapperImpl::class, null, NotificationSingleDefinition, Kind.Singleton, emptyList())
            )
            module.indexPrimaryType(mapperFactory)
            if (KoinModuleAccess.createdAtStart(module)) {
                module.prepareForCreationAtStart(mapperFactory)
            }
        }
    }

    /**
     * Registers four singletons followed by three ViewModel factories, seven definitions in total.
     */
    object SbaModule : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            val chestStoreFactory = SingleInstanceFactory(
                BeanDefinition(KoinModuleAccess.rootScopeQualifier(), SbaBonusChestStore::class, null, SbaBonusChestStoreDefinition(), Kind.Singleton, emptyList())
            )
            module.indexPrimaryType(chestStoreFactory)
            // The createdAtStart flag is read once and reused for all four Singleton definitions below.
            val flag = KoinModuleAccess.createdAtStart(module)
            if (flag) {
                module.prepareForCreationAtStart(chestStoreFactory)
            }

            val infoMapperFactory = SingleInstanceFactory(
                BeanDefinition(KoinModuleAccess.rootScopeQualifier(), SbaInfoMapper::class, null, SbaInfoMapperDefinition, Kind.Singleton, emptyList())
            )

            module.indexPrimaryType(infoMapperFactory)
            if (flag) {
                module.prepareForCreationAtStart(infoMapperFactory)
            }

            val hintStoreFactory = SingleInstanceFactory(
                BeanDefinition(KoinModuleAccess.rootScopeQualifier(), SbaHintStore::class, null, SbaHintStoreDefinition, Kind.Singleton, emptyList())
            )

            module.indexPrimaryType(hintStoreFactory)
            if (flag) {
                module.prepareForCreationAtStart(hintStoreFactory)
            }

            // ConfirmPhoneStorageImpl is produced by PreferencesRepositoryDefinition and keyed by
            // its own class.
            val confirmPhoneFactory = SingleInstanceFactory(
                BeanDefinition(KoinModuleAccess.rootScopeQualifier(), ConfirmPhoneStorageImpl::class, null, PreferencesRepositoryDefinition, Kind.Singleton, emptyList())
            )

            module.indexPrimaryType(confirmPhoneFactory)
            if (flag) {
                module.prepareForCreationAtStart(confirmPhoneFactory)
            }

            // The three Sba ViewModels are Factories and skip the createdAtStart check.
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(KoinModuleAccess.rootScopeQualifier(), SbaViewModel::class, null, SbaViewModelDefinition.INSTANCE, Kind.Factory, emptyList()))
            )
            // Two definitions are passed through their INSTANCE field and
            // SbaAnimViewModelDefinition is passed directly. Each is used as a Function2 from
            // Scope and ParametersHolder to the ViewModel.
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(KoinModuleAccess.rootScopeQualifier(), SbaBonusViewModel::class, null, SbaBonusViewModelDefinition.INSTANCE, Kind.Factory, emptyList()))
            )
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(KoinModuleAccess.rootScopeQualifier(), SbaAnimViewModel::class, null, SbaAnimViewModelDefinition, Kind.Factory, emptyList()))
            )
        }
    }
}
