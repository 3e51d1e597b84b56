package app.di

import app.nav.aboutreferral.AboutReferralViewModel
import app.network.impl.AdditionalUserApiWrapperImpl
import app.network.impl.LoginApiWrapperImpl
import app.network.impl.UserApiWrapperImpl
import app.auth2.AuthPageViewModel
import app.livechat2.ConfirmPhoneStorage
import app.livechat2.PassportIdentStorage
import app.livechat2.ScreenVisitStorage
import app.livechat2.VerificationStorage
import app.identification2.ChooseIdentViewModel
import com.welteza.app.model.AppReportDelegateList
import com.welteza.app.ui.identificationFlow.identificationWeb.IdentWebViewModel
import com.welteza.app.ui.paymentFlow.PaymentsViewModel
import app.impl.AppReportHolder
import app.impl.LiveDataPlaceholder
import confirmphone.step1.ConfirmPhoneStep1ViewModel
import app.args.confirmphone.ConfirmPhoneStep2ViewModel
import app.connection.SupportOutgoingCallViewModel
import contacts.ContactTypeSourceImpl
import contacttype.ContactTypeViewModel
import app.contract.AuthRetryPolicy
import app.contract.BetCurrencyFormatter
import app.contract.DefaultShareMatchProvider
import app.contract.ShareMatchProvider
import app.contract.SharedState
import deeplink.DeepLinkAnalyzer
import identification3.DocumentIdentViewModel
import app.nav.editpromocode.EditPromoCodeViewModel
import app.error.ReportingErrorMapper
import app.lansavo.viewmodel.LansaVoViewModel
import app.identification.fastident.FastIdentViewModel
import pelnoro.CheckLimitedOrderViewModel
import melravex.MelraVexViewModel
import ixberix.IdentProcessingIxberixViewModel
import identification2.IdentificationItemsBuilder
import app.menu.IdentProblemMenuMapper
import identification.processing.IdentProcessingViewModel
import app.identification.LockStateViewModel
import app.login.viewmodel.LoginViaPasswordViewModel
import solbeTor.SolbeTorViewModel
import app.mapper.TechInfoItemsProvider
import mapping.BetMapper
import app.galrarex.PaymentListBuilder
import app.galrarex.PromoCodeFactory
import mapping.SubscriptionMapper
import menu2.MenuRepository
import menu3.MenuItemsProvider
import app.galvenor.GalvenorEventTracker
import app.galvenor.GalvenorInitializer
import app.galvenor.GalvenorPushHandler
import referral.myreferrals.MyReferralsViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.passport.PassportIdentViewModel
import app.dalridex.DalriDexIdentViewModel
import payment.PaymentViewModel
import app.payment.PaymentItemsBuilder
import paymentSelection.DefaultPaymentItemsProvider
import app.push.PushDelegateChain
import app.quicklogin.QuickLoginViewModel
import referral.ReferralViewModel
import referrals.DefaultReferralListProvider
import app.referral2.DefaultScreenItemsProvider
import app.args.registration.RegistrationViewModel
import app.regstep1.RegNewStep1ViewModel
import app.repository.impl.AuthNewFlowRepositoryImpl
import app.repository.impl.ConfirmPhoneRepositoryImpl
import app.repository.impl.DateRequestImpl
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.PaymentsRepositoryImpl
import app.repository.impl.PromoCodeCollatorImpl
import app.repository.impl.PromoCodeRepositoryImpl
import app.repository.impl.PromoCodeResolverImpl
import app.repository.impl.ReferralsRepositoryImpl
import app.repository.impl.RegistrationRepositoryImpl
import repositories.StandaloneRepositoryImpl
import app.repository.SubscriptionScreen
import app.repository.impl.TransactionsRepositoryImpl
import app.repository.impl.UserAgreementRepository
import app.repository.impl.VerificationRepositoryImpl
import app.repository.ExtendedDataSourceProvider
import app.repository.FlagSource
import app.repository.impl.SubscriptionsRepositoryImpl
import app.repository.UserRepository
import app.repository.VerificationOrderService
import nav.reprepare.RePrepareViewModel
import solvaVan.SolvaVanViewModel
import settings.SettingsViewModel
import app.settings2.SettingsItemsBuilder2
import app.storage.ConfirmPhoneSavableStorage
import app.storage.HasDepositStorage
import app.storage.OldDesignStorage
import storage.PassportIdentPrefsStorage
import app.storage.PaymentsStorageImpl
import app.storage.PrefsVerificationStorage
import subscriptions.SubscriptionsSettingsViewModel
import app.subscription.screen.SubscriptionItemsBuilder
import app.support.SupportOptionsProviderImpl
import techinfo.RemoteSettingsSource
import verification4.VerificationViewModel
import verification.flow.VerificationProcessViewModel
import app.verification.processing.VerificationProcessingViewModel
import app.verification.VerificationStep1ViewModel
import app.verification2.VerificationStep2ViewModel
import verificationstep3.VerificationStep3ViewModel
import verification2.VerificationWarningViewModel
import app.innerheader.VideoCannotWatchViewModel
import app.webview.menu.ContextMenuItemConverter

/**
 * Collects this group's Koin definitions for startup. Every single below is created lazily on
 * first request and then reused for the life of the container. Every factory builds a fresh
 * instance on each request.
 */
object AppModules8 {
    /**
     * None of these definitions adds a bind, so each is registered only under the type its lambda
     * returns. A get() asking for a supertype or interface will not match them.
     */
    private val featureModule: Module = module {
        single { BetCurrencyFormatter() }
        // One SharedState exists for the whole container, so everything that injects it reads and
        // writes the same instance.
        single { SharedState() }
        // DefaultShareMatchProvider and ShareMatchProvider are two separate singletons. A
        // parameter typed ShareMatchProvider receives the instance from the next line, not this
        // one.
        single { DefaultShareMatchProvider() }
        single { ShareMatchProvider() }

        single { AppReportDelegateList() }

        single { PushDelegateChain() }

        single { LiveDataPlaceholder() }
        single { AppReportHolder() }
        single { TechInfoItemsProvider() }

        single { AuthRetryPolicy() }
    }

    private val networkFactoryModule: Module = module {
        // Each request yields a new view model, built from the call and the permission flag that
        // the call screen passes as parameters.
        factory<SupportOutgoingCallViewModel>(definition = OutgoingCallViewModelDefinition)
    }

    private val coreServicesModule: Module = module {
        single { SettingsItemsBuilder2() }
        single { ContactTypeSourceImpl() }
        single { DefaultScreenItemsProvider() }
        single { DefaultReferralListProvider() }
        single { MenuItemsProvider() }
        single { ContextMenuItemConverter() }
        single { MenuRepository() }
        single { IdentProblemMenuMapper() }
        // supportOptions is resolved from whichever loaded module defines its parameter type.
        // Creating this provider fails if no module does.
        single { SupportOptionsProviderImpl(supportOptions = get()) }
        single { PaymentItemsBuilder() }
        single { DefaultPaymentItemsProvider() }
        single { SubscriptionItemsBuilder() }
        single { IdentificationItemsBuilder() }
        single { RemoteSettingsSource() }
    }

    /**
     * Koin resolves lazily, so BetMapper may depend on PromoCodeFactory regardless of the order of
     * definitions inside or across modules.
     */
    private val repositoryModule: Module = module {
        single { PaymentListBuilder() }
        single { PromoCodeFactory() }
        single { SubscriptionMapper() }
        // Building BetMapper also creates the PromoCodeFactory singleton if it does not exist yet.
        single { BetMapper(promoCodeFactory = get()) }
    }

    /**
     * Lookups span all loaded modules. That lets these repositories depend on storages from
     * providerModule and mappers from repositoryModule.
     */
    private val screenModule: Module = module {
        single { TransactionsRepositoryImpl(paymentsStorage = get()) }
        single { ReferralsRepositoryImpl() }
        // Requesting PaymentsRepositoryImpl builds this collator, which in turn builds BetMapper
        // and PromoCodeFactory. A cycle among these get() calls would fail at runtime, not at
        // compile time.
        single { PromoCodeCollatorImpl(promoCodeRepository = get(), betMapper = get(), promoCodeResolver = get()) }
        single { PromoCodeRepositoryImpl() }
        // Where paymentsStorage resolves to a single, this repository and the transaction and
        // verification repositories share one instance.
        single { PaymentsRepositoryImpl(promoCodeCollator = get(), paymentsStorage = get()) }
        single { VerificationOrderService() }
        single { VerificationRepositoryImpl(paymentsStorage = get()) }
        single { PromoCodeResolverImpl() }
        single { SubscriptionsRepositoryImpl() }
        single { SubscriptionScreen() }
        single { FlagSource() }
        single { RegistrationRepositoryImpl() }
        single { UserRepository() }
        single { IdentificationRepositoryImpl() }
        single { ConfirmPhoneRepositoryImpl() }
        single { DateRequestImpl() }
        single { UserAgreementRepository() }
        single { ExtendedDataSourceProvider() }
        single { AuthNewFlowRepositoryImpl() }
        // This is a factory in a module of singles, so each request gets its own step-1 view
        // model.
        factory { RegNewStep1ViewModel(interactor = get(), args = get(), back = get(), payloadContainer = get()) }
    }

    /**
     * Storages are singles, so every screen and repository that injects one sees the same
     * in-memory instance.
     */
    private val providerModule: Module = module {
        single { DeepLinkAnalyzer() }
        single { VerificationStorage() }
        single { PrefsVerificationStorage() }
        single { PaymentsStorageImpl() }
        single { HasDepositStorage() }
        single { PassportIdentStorage() }
        single { PassportIdentPrefsStorage() }
        single { ConfirmPhoneStorage() }
        single { ConfirmPhoneSavableStorage() }
        single { OldDesignStorage() }
        single { ScreenVisitStorage() }
    }

    /**
     * All entries here are factories, so view models never share state across requests. Each get()
     * is resolved when the view model is built, so a missing definition surfaces only when that
     * view model is first requested.
     */
    private val interactorModule: Module = module {
        // Named arguments tie each get() to a constructor parameter. Renaming or adding a
        // parameter breaks compilation here, while a missing definition breaks only at runtime.
        factory { LoginViaPasswordViewModel(args = get(), interactor = get(), storage = get(), errorMapper = get(), router = get(), encryptedStorage = get()) }
        factory { SolbeTorViewModel(args = get(), interactor = get(), authServiceProvider = get(), storage = get(), router = get(), sessionShared = get(), reportDelegate = get(), encryptedStorage = get(), authInteractor = get()) }
        factory { QuickLoginViewModel(init = get(), args = get(), interactor = get(), authServiceProvider = get(), errorMapper = get(), router = get(), sessionShared = get(), npActivatorShared = get(), reportDelegate = get(), encryptedStorage = get(), authInteractor = get()) }
        factory { SettingsViewModel(init = get(), authServiceProvider = get(), sessionShared = get(), verificationStorage = get(), itemsBuilder = get(), photoOriginalLinkFormatter = get(), router = get(), disallowedBackValidator = get(), supportContactsFormattingProvider = get(), encryptedStorage = get()) }
        factory { PassportIdentViewModel(args = get(), authServiceProvider = get(), interactor = get(), errorMapper = get(), errorPopupMessageProvider = get(), imageUtils = get(), router = get(), passportIdentStorage = get(), disallowedBackValidator = get(), development = get()) }
        factory { CheckLimitedOrderViewModel(args = get(), router = get(), interactor = get(), itemsBuilder = get(), mapper = get()) }
        factory { ContactTypeViewModel(init = get(), args = get(), interactor = get(), router = get(), itemsBuilder = get(), authScreenItemsProvider = get()) }
        factory { LockStateViewModel(args = get(), back = get(), authServiceProvider = get(), sessionShared = get(), itemsBuilder = get(), router = get(), cacheClearer = get()) }
        factory { FastIdentViewModel(init = get(), args = get(), authServiceProvider = get(), interactor = get(), router = get(), errorMapper = get(), itemsBuilder = get()) }
        factory { VerificationWarningViewModel(args = get(), back = get(), router = get(), interactor = get(), itemsBuilder = get(), getVerificationEntryPoint = get()) }
        factory { VerificationStep1ViewModel(init = get(), args = get(), back = get(), authServiceProvider = get(), interactor = get(), router = get(), errorMapper = get(), verificationStorage = get(), itemsBuilder = get(), analytics = get(), disallowedBackValidator = get(), getVerificationEntryPoint = get()) }
        factory { VerificationStep2ViewModel(init = get(), args = get(), back = get(), authServiceProvider = get(), interactor = get(), router = get(), errorMapper = get(), verificationStorage = get(), itemsBuilder = get(), analytics = get(), disallowedBackValidator = get(), getVerificationEntryPoint = get()) }
        factory { VerificationStep3ViewModel(args = get(), back = get(), authServiceProvider = get(), router = get(), interactor = get(), itemsBuilder = get(), verificationOrderService = get(), errorMapper = get(), analytics = get(), disallowedBackValidator = get(), screenItemsProvider = get(), getVerificationEntryPoint = get()) }
        factory { VerificationProcessingViewModel(args = get(), back = get(), router = get(), interactor = get(), itemsBuilder = get(), timerInteractor = get()) }
        factory { VerificationProcessViewModel(args = get(), back = get(), router = get(), itemsBuilder = get()) }
        // This entry has fourteen dependencies, and any of them failing to resolve aborts the
        // whole construction.
        factory { VerificationViewModel(init = get(), args = get(), back = get(), router = get(), interactor = get(), itemsBuilder = get(), analytics = get(), errorMapper = get(), authServiceProvider = get(), disallowedBackValidator = get(), development = get(), orderActionDelegate = get(), disabledLogoutListFactory = get(), getVerificationEntryPoint = get()) }
        factory { AboutReferralViewModel(init = get(), router = get(), application = get(), back = get(), reportDelegate = get(), sessionShared = get(), errorMapper = get(), authServiceProvider = get(), extraPayloadConsumer = get(), interactor = get()) }
        factory { MyReferralsViewModel(json = get(), args = get(), authServiceProvider = get(), back = get(), application = get(), disallowedBackValidator = get(), reportDelegate = get(), sessionShared = get(), router = get(), payloadContainer = get(), config = get(), itemsBuilderFactory = get(), referralListProvider = get(), screenItemsProvider = get()) }
        factory { ReferralViewModel(args = get(), application = get(), json = get(), back = get(), disallowedBackValidator = get(), reportDelegate = get(), sessionShared = get(), router = get(), payloadContainer = get(), config = get(), itemsBuilderFactory = get(), referralListProvider = get(), screenItemsProvider = get()) }
        factory { EditPromoCodeViewModel(authServiceProvider = get(), photoOriginalLinkFormatter = get(), imageUtils = get(), router = get(), args = get(), itemsBuilder = get(), disallowedBackValidator = get(), application = get()) }
        factory { SubscriptionsSettingsViewModel(args = get(), back = get(), authServiceProvider = get(), router = get(), interactor = get(), disallowedBackValidator = get(), itemsBuilder = get(), supportOptionsProvider = get(), reportDelegate = get()) }
        factory { ChooseIdentViewModel(args = get(), back = get(), authServiceProvider = get(), router = get(), interactor = get(), screenItemsProvider = get(), errorMapper = get(), verificationStorage = get(), config = get(), identificationFlowController = get(), sessionShared = get()) }
        factory { IdentWebViewModel(args = get(), payloadContainer = get(), errorPopupMessageProvider = get(), progressDataSource = get()) }
        factory { DalriDexIdentViewModel(args = get(), authServiceProvider = get(), interactor = get(), errorMapper = get(), errorPopupMessageProvider = get(), smsReceiver = get(), imageUtils = get(), router = get(), passportIdentStorage = get(), disallowedBackValidator = get(), development = get(), sessionShared = get(), encryptedStorage = get(), authInteractor = get()) }
        factory { ConfirmPhoneStep1ViewModel(args = get(), back = get(), authServiceProvider = get(), interactor = get(), router = get(), confirmPhoneSavableStorage = get(), errorMapper = get(), verificationStorage = get(), disallowedBackValidator = get(), npActivatorShared = get(), reportDelegate = get(), encryptedStorage = get(), authInteractor = get(), getVerificationEntryPoint = get()) }
        factory { ConfirmPhoneStep2ViewModel(args = get(), back = get(), authServiceProvider = get(), smsReceiver = get(), router = get(), interactor = get(), phoneConfirmInteractor = get(), config = get(), errorMapper = get(), disallowedBackValidator = get(), supportOptionsProvider = get(), reportDelegate = get(), encryptedStorage = get(), authInteractor = get(), getVerificationEntryPoint = get()) }
        factory { MelraVexViewModel(init = get(), args = get(), back = get(), authServiceProvider = get(), interactor = get(), router = get(), disallowedBackValidator = get()) }
        factory { IdentProcessingViewModel(init = get(), args = get(), back = get(), authServiceProvider = get(), interactor = get(), router = get(), reportDelegate = get(), errorMapper = get(), payloadContainer = get(), development = get(), disallowedBackValidator = get(), timerInteractor = get()) }
        factory { IdentProcessingIxberixViewModel(init = get(), args = get(), back = get(), authServiceProvider = get(), interactor = get(), router = get(), reportDelegate = get(), errorMapper = get(), payloadContainer = get(), development = get(), disallowedBackValidator = get(), timerInteractor = get()) }
        factory { LansaVoViewModel(init = get(), args = get(), authServiceProvider = get(), back = get(), router = get(), interactor = get(), config = get(), errorMapper = get(), errorMessageProvider = get(), screenItemsProvider = get(), disallowedBackValidator = get(), development = get(), getVerificationEntryPoint = get()) }
        factory { VideoCannotWatchViewModel(init = get(), args = get(), back = get(), authServiceProvider = get(), interactor = get(), router = get(), errorMapper = get(), disallowedBackValidator = get(), identificationFlowController = get()) }
        factory { RePrepareViewModel(init = get(), args = get(), authServiceProvider = get(), interactor = get(), router = get(), errorMapper = get(), timerInteractor = get(), development = get()) }
        factory { RegistrationViewModel(args = get(), back = get(), authServiceProvider = get(), router = get(), interactor = get(), errorMapper = get(), smsReceiver = get(), development = get(), utils = get(), sessionShared = get(), supportOptionsProvider = get(), disallowedBackValidator = get(), locationRepository = get(), locationInteractor = get(), reportDelegate = get(), authInteractor = get()) }
        factory { AuthPageViewModel(loginAvailabilityProvider = get(), socialAuthDelegationController = get()) }
        factory { DocumentIdentViewModel(args = get(), router = get(), back = get(), disallowedBackValidator = get(), authServiceProvider = get(), sessionShared = get(), passportIdentStorage = get(), utils = get()) }
    }

    private val configModule: Module = module {
        // As a single, one mapper instance serves every view model whose errorMapper parameter has
        // this type.
        single { ReportingErrorMapper() }
    }

    private val extrasModule: Module = module {
        // The API wrappers are singles, so every repository injecting one uses the same instance.
        single { UserApiWrapperImpl() }

        single { LoginApiWrapperImpl() }
        single { AdditionalUserApiWrapperImpl() }
    }

    private val settingsModule: Module = module {
        // Singles are not created at start. Nothing in this module runs until something first
        // requests one of these types.
        single { GalvenorInitializer() }

        single { GalvenorEventTracker() }

        single { GalvenorPushHandler() }
    }

    private val paymentFlowModule: Module = module {
        // These payment screens are factories, so each request gets fresh view model state.
        factory { SolvaVanViewModel(disallowedBackValidator = get(), back = get(), router = get(), init = get()) }
        factory { PaymentsViewModel(back = get(), router = get(), localBalanceInteractor = get(), init = get(), args = get(), authServiceProvider = get(), payloadContainer = get()) }
        factory { PaymentViewModel(router = get(), back = get(), references = get(), args = get(), init = get(), authServiceProvider = get(), disallowedBackValidator = get(), getVerificationEntryPoint = get()) }
    }

    private val standaloneRepositoryModule: Module = module {
        single { StandaloneRepositoryImpl() }
    }

    /**
     * Kotlin initializes object properties in declaration order, so this list must stay below
     * every private module above. Moved earlier, it would capture nulls. Koin's Module.plus starts
     * the list, and later + calls append single modules or whole lists. Reading the other
     * registries' lists here initializes those objects first. Order matters only when two modules
     * define the same type; then Koin's override setting at load time decides which definition
     * wins or whether startup fails.
     */
    val modules: List<Module> =
        extrasModule + featureModule + standaloneRepositoryModule + configModule + coreServicesModule +
                repositoryModule + interactorModule + screenModule + providerModule + AppModules3.modules +
                AppModules.modules + ModuleRegistry.modules + settingsModule + ModuleRegistry2.modules +
                AppModules10.modules + networkFactoryModule + AppModules4.allModules + paymentFlowModule
}
