/*
 * Builds the Koin dependency graph for one part of the app and exposes it as a single ordered list
 * in AppModules8.modules. Each private module groups related definitions. A single entry holds one
 * instance per Koin container, created the first time it is asked for. A factory entry, used
 * mostly for view models, builds a new object on every request. get() fills a constructor argument
 * from the container by type, while it.get() takes it from the parameters the requester passes.
 * Many interfaces are bound by fetching an already registered concrete class, so the interface and
 * the class return the same instance. Nothing is resolved while the modules are built, so a
 * definition may depend on types registered in any loaded module.
 */
package app.di

import com.welteza.app.repository.impl.LiveMatchesFilterRepositoryImpl
import app.repository.BalanceFlowSource
import app.repository.LoginInteractor
import app.repository.impl.LoginRepositoryImpl
import app.repository.UserInfoLoader
import app.repository.impl.CheckEmailRepositoryImpl
import app.webview.menu.MenuItemConverter
import app.repository.PaymentProcessor
import app.repository.impl.LiveVideosRepositoryImpl
import paymentSelection.PaymentItemsProvider
import app.repository.impl.SubscriptionsBridge
import app.contract.LoginUserResolver
import app.impl.UserLoginInteractor
import app.livechat2.BalanceLimitStorage
import app.repository.ChampRepository
import app.repository.ItemListController
import app.repository.impl.MessagesRepositoryImpl
import app.search.SearchResultsBuilder
import app.search.SearchResultsBuilderImpl
import api.LoginApi
import app.livechat2.VerificationAttemptStorage
import app.storage.StatisticStorage
import app.mapper.CouponMapper
import app.galrarex.CouponManager
import app.mapper.PaymentMapper
import app.mapper.SbaInfoMapper
import app.repository.AuthRepository
import app.repository.AvailabilityChecker
import app.repository.ImageRepository
import app.repository.impl.CaptchaRepositoryImpl
import app.repository.SmsSender
import app.repository.impl.FeedbackRepositoryImpl
import app.telvolia.ZalriTixProvider
import app.telvolia.DefaultZalriTixProvider
import app.network.provider.contract.DefaultInternalLiveChatApiProvider
import app.parser.ResponseParser
import app.httpdata.HttpDataStorage
import app.storage.HttpDataStorageImpl
import app.ui.dialogs.ErrorMessageHandler
import app.error.NetworkErrorMapper
import app.repository.DataSourceProvider
import app.repository.impl.StateStoreImpl
import app.livechat2.QuickLoginHolder
import app.storage.QuickLoginStorageImpl
import menu2.HistoryProvider
import app.network.AdditionalUserApiWrapper
import app.repository.ProfileUpdater
import app.repository.impl.RecoveryRepositoryImpl
import app.livechat2.FlagStorage
import techinfo.TechInfoMapper
import techinfo.TechInfoMapperImpl
import referrals.ReferralListProvider
import identification2.IdentificationItemsFactory
import contacts.ContactTypeSource
import app.subscription.screen.SubscriptionItemsMapper
import app.repository.SessionRepository
import app.repository.ScreenRepository
import app.repository.impl.JsCheckerRepositoryImpl
import app.repository.NicknameLoader
import app.repository.DataCleaner
import app.referral2.ScreenItemsProvider
import app.coefficients.CoefficientItemsFactory
import app.coefficients.CoefficientItemsFactoryImpl
import app.contract.CoefficientsChangesStore
import app.mapper.MainMapper
import app.menu.IdentMenuContentProvider
import app.repository.impl.CheckNewUserRepositoryImpl
import deeplink.DeepLinkRouterImpl
import app.storage.PassportIdentStorageImpl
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
import app.mapper.PromoCodeMapper
import app.mapper.TechInfoItemsProvider
import mapping.BetMapper
import app.galrarex.PaymentListBuilder
import app.galrarex.PromoCodeFactory
import app.galrarex.SubscriptionMapper
import menu2.MenuRepository
import menu3.MenuItemsProvider
import app.menu.flow.MenuContentMapper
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
import app.repository.IdentificationRepository
import app.repository.VerificationOrderService
import nav.reprepare.RePrepareViewModel
import solvaVan.SolvaVanViewModel
import settings.SettingsViewModel
import app.settings2.SettingsItemsBuilder2
import app.storage.ConfirmPhoneSavableStorage
import app.storage.HasDepositStorage
import app.storage.OldDesignStorage
import app.storage.PaymentsStorageImpl
import app.storage.PrefsVerificationStorage
import subscriptions.SubscriptionsSettingsViewModel
import app.subscription.screen.SubscriptionItemsBuilder
import app.support.SupportOptionsProviderImpl
import techinfo.RemoteSettingsSource
import app.remote.RemoteSettingsProvider
import verification4.VerificationViewModel
import verification.flow.VerificationProcessViewModel
import app.selectlanguage.mapper.SelectLanguageContentMapper
import app.verification.processing.VerificationProcessingViewModel
import app.verification.VerificationStep1ViewModel
import app.verification2.VerificationStep2ViewModel
import verificationstep3.VerificationStep3ViewModel
import verification2.VerificationWarningViewModel
import app.innerheader.VideoCannotWatchViewModel
import app.webview.menu.ContextMenuItemConverter

/**
 * Only modules is visible outside this object, so the private modules below reach Koin solely
 * through that list.
 */
object AppModules8 {
    /**
     * Shared helpers with no per-screen state; each single is built on first request and then
     * reused for the lifetime of the container.
     */
    private val featureModule: Module = module {
        single { BetCurrencyFormatter() }
        single { SharedState() }
        // This line registers DefaultShareMatchProvider under its own class. The next line builds
        // a second, separate instance registered under ShareMatchProvider, so asking for the class
        // and asking for the interface return different objects.
        single { DefaultShareMatchProvider() }
        single<ShareMatchProvider> { DefaultShareMatchProvider() }

        // The definition body is delegated: the Scope (this) and the ParametersHolder (it) are
        // handed to AppReportDelegateListDefinition, and the type registered is whatever that call
        // returns.
        single { AppReportDelegateListDefinition(this, it) }

        // Built the same way as the AppReportDelegateListDefinition entry, with the scope and
        // parameters passed on to PushDelegateChainDefinition.
        single { PushDelegateChainDefinition(this, it) }

        single { LiveDataPlaceholder() }
        // get() resolves each named argument by the type the constructor declares for it, so
        // errorMessageHandler is filled by whichever definition is registered for that type.
        single { SelectLanguageContentMapper(errorMessageHandler = get()) }
        single { AppReportHolder(appReport = get()) }
        single { TechInfoItemsProvider() }

        // A prebuilt definition value is passed instead of a lambda. The type argument means the
        // instance is found only by asking for AuthRetryPolicy, and it is created on the first
        // such request.
        single<AuthRetryPolicy>(definition = AuthRetryHandlerDefinition)
    }

    private val networkFactoryModule: Module = module {
        // Each request yields a new view model, built from the call and the permission flag that
        // the call screen passes as parameters.
        factory<SupportOutgoingCallViewModel>(definition = OutgoingCallViewModelDefinition)
    }

    /**
     * Content builders and providers that screens share. Several of them read remote settings or
     * the user repository through constructor arguments resolved at first use.
     */
    private val coreServicesModule: Module = module {
        single { SettingsItemsBuilder2() }
        single { ContactTypeSourceImpl(application = get()) }
        single { DefaultScreenItemsProvider(errorMessageHandler = get()) }
        single { DefaultReferralListProvider(errorMessageHandler = get()) }
        // MenuContentMapper here and IdentMenuContentProvider two lines down are each registered
        // only under an interface, MenuItemsProvider and MenuRepository. Both take
        // identMenuContentMapper from the container.
        single<MenuItemsProvider> { MenuContentMapper(identMenuContentMapper = get()) }
        single { ContextMenuItemConverter(context = get()) }
        single<MenuRepository> { IdentMenuContentProvider(identMenuContentMapper = get()) }
        // Registered under its own class so that the HistoryProvider binding in extrasModule can
        // hand out this same instance.
        single { IdentProblemMenuMapper() }
        single { SupportOptionsProviderImpl(remoteSettingsGetter = get(), userRepository = get()) }
        single { PaymentItemsBuilder() }
        // The PaymentItemsProvider binding in extrasModule returns this instance, and the same
        // holds for PaymentItemsBuilder above with PaymentItemsMapper.
        single { DefaultPaymentItemsProvider() }
        single { SubscriptionItemsBuilder(errorMessageHandler = get()) }
        single { IdentificationItemsBuilder(remoteSettingsGetter = get()) }
        // Built here rather than fetched, so RemoteSettingsProvider can be reached only as
        // RemoteSettingsSource, not by its own class.
        single<RemoteSettingsSource> { RemoteSettingsProvider(remoteSettingsGetter = get()) }
    }

    /**
     * Mapper and list-builder singletons. PaymentListBuilder is also served as PaymentMapper by
     * extrasModule, and SubscriptionMapper here is the class that app.mapper.SubscriptionMapper
     * resolves to there.
     */
    private val repositoryModule: Module = module {
        single { PaymentListBuilder(remoteSettingsGetter = get(), userRepository = get()) }
        // PromoCodeFactory is registered only under PromoCodeMapper, so a lookup by the class name
        // finds nothing in this module.
        single<PromoCodeMapper> { PromoCodeFactory() }
        single { SubscriptionMapper() }
        single { BetMapper(promoCodeFactory = get()) }
    }

    /**
     * Repositories that call the API through apiScope, plus the view model for the first
     * registration step.
     */
    private val screenModule: Module = module {
        // The explicit type argument makes transactionsMapper resolve to the ItemListMapperImpl
        // definition instead of whatever is registered for the parameter's own type. extrasModule
        // also serves this instance as AvailabilityChecker.
        single { TransactionsRepositoryImpl(apiScope = get(), transactionsMapper = get<app.galrarex.ItemListMapperImpl>(), userRepository = get()) }
        single { ReferralsRepositoryImpl(apiScope = get(), userRepository = get()) }
        single { PromoCodeCollatorImpl(apiScope = get(), remoteSettingsGetter = get()) }
        // extrasModule serves this same instance as SessionRepository, so callers using either
        // type share its state.
        single { PromoCodeRepositoryImpl(apiScope = get(), logger = get(), promoCodeMapper = get(), remoteSettingsGetter = get(), userRepository = get()) }
        single { PaymentsRepositoryImpl(apiScope = get(), application = get(), paymentsMapper = get(), remoteSettingsGetter = get()) }
        // This line and the next each build a VerificationRepositoryImpl with the same
        // dependencies. One can be reached only as VerificationOrderService and the other only by
        // its class, so the two lookups return different objects.
        single<VerificationOrderService> { VerificationRepositoryImpl(apiScope = get(), userRepository = get(), verificationStorage = get()) }
        single { VerificationRepositoryImpl(apiScope = get(), userRepository = get(), verificationStorage = get()) }
        single { PromoCodeResolverImpl(promoCodeCollator = get(), remoteSettingsGetter = get()) }
        single { SubscriptionsRepositoryImpl(apiScope = get(), notificationsStorage = get(), subscriptionsBridge = get(), subscriptionsMapper = get(), userRepository = get()) }
        // Fetching by class returns the singleton from the line above, so SubscriptionScreen and
        // SubscriptionsRepositoryImpl lookups share one instance.
        single<SubscriptionScreen> { get<SubscriptionsRepositoryImpl>() }
        // The implementation can be reached only as FlagSource. transactionsRepository is resolved
        // by its declared type when the instance is first built.
        single<FlagSource> { CheckNewUserRepositoryImpl(checkNewUserStorage = get(), transactionsRepository = get(), userRepository = get()) }
        single { RegistrationRepositoryImpl(apiScope = get(), identificationRepository = get(), identificationStorage = get(), logger = get(), remoteSettingsGetter = get()) }
        // Binds the interface to the singleton declared on the next line. The order inside the
        // module does not matter, because get() runs only when IdentificationRepository is first
        // requested.
        single<IdentificationRepository> { get<IdentificationRepositoryImpl>() }
        single { IdentificationRepositoryImpl(apiScope = get(), errorMessageHandler = get(), identificationStorage = get(), logger = get(), navCmdPipeline = get(), userRepository = get()) }
        single { ConfirmPhoneRepositoryImpl(apiScope = get()) }
        single { DateRequestImpl(apiScope = get()) }
        single { UserAgreementRepository(apiScope = get()) }
        // No flavour here adds settings of its own to the analytics user properties: the extended source sends none.
        single<ExtendedDataSourceProvider> { object : ExtendedDataSourceProvider { override val source = kotlinx.coroutines.flow.emptyFlow<Any>() } }
        // extrasModule also serves this as AuthRepository, so both lookups reach this one
        // instance.
        single { AuthNewFlowRepositoryImpl(apiScope = get(), appReport = get(), authNewRepository = get(), authNewStorage = get(), commonStorage = get(), faPromoCodeRepository = get(), identificationRepository = get(), notificationsStorage = get(), promoCodeResolver = get(), registrationStorage = get(), remoteSettingsGetter = get()) }
        // A factory, so each request builds a new view model. bundle and inputModels come from the
        // parameters passed with the request, not from the container, and creation fails if the
        // caller omits them. phoneHelper is pinned to CountryInfoProviderImpl by the explicit
        // type.
        factory { RegNewStep1ViewModel(appReport = get(), application = get(), authFlowRepository = get(), bundle = it.get(), checkEmailRepository = get(), commonStorage = get(), errorMessageHandler = get(), faPromoCodeRepository = get(), inputModels = it.get(), phoneHelper = get<app.repository.impl.CountryInfoProviderImpl>(), registrationStorage = get(), userAgreementRepository = get()) }
    }

    /**
     * Preference-backed storages and the deep-link analyzer.
     */
    private val providerModule: Module = module {
        single<DeepLinkAnalyzer> { DeepLinkRouterImpl(application = get()) }
        // This line and the next build two PrefsVerificationStorage objects over the same
        // preferences, so the interface lookup and the class lookup never return the same
        // instance. The same holds for the PassportIdentStorageImpl, ConfirmPhoneSavableStorage
        // and OldDesignStorage pairs below.
        single<VerificationStorage> { PrefsVerificationStorage(preferences = get(), userRepository = get()) }
        single { PrefsVerificationStorage(preferences = get(), userRepository = get()) }
        // extrasModule serves this instance as BalanceLimitStorage.
        single { PaymentsStorageImpl(preferences = get(), userRepository = get()) }
        // Registered by class, and extrasModule exposes this same instance as FlagStorage.
        single { HasDepositStorage(preferences = get()) }
        single<PassportIdentStorage> { PassportIdentStorageImpl(application = get(), preferences = get(), userRepository = get()) }
        single { PassportIdentStorageImpl(application = get(), preferences = get(), userRepository = get()) }
        single<ConfirmPhoneStorage> { ConfirmPhoneSavableStorage(application = get()) }
        single { ConfirmPhoneSavableStorage(application = get()) }
        single { OldDesignStorage(preferences = get()) }
        single<ScreenVisitStorage> { OldDesignStorage(preferences = get()) }
    }

    /**
     * Every entry here is a factory, so each screen request yields a fresh object. Any argument
     * read with it.get() must be supplied as a parameter by whoever requests the object.
     */
    private val interactorModule: Module = module {
        // Two values come from the request parameters, inputModels and sharedLoginPhone; the rest
        // are container lookups.
        factory { LoginViaPasswordViewModel(application = get(), authAttemptHandler = get(), errorMessageHandler = get(), inputModels = it.get(), loginRepository = get(), loginStorage = get(), sharedLoginPhone = it.get()) }
        factory { SolbeTorViewModel(application = get(), authErrorHandler = get(), authNewRepository = get(), errorMessageHandler = get(), inputModels = it.get(), loginRepository = get(), remoteSettingsGetter = get()) }
        factory { QuickLoginViewModel(application = get(), authNewRepository = get(), authNewStorage = get(), authRetryPolicy = get(), errorMessageHandler = get(), loginRepository = get(), loginStorage = get(), remoteSettingsGetter = get()) }
        factory { SettingsViewModel(identificationRepository = get(), notificationsStorage = get(), proxySettings = get(), remoteConfigRepository = get(), remoteSettingsGetter = get(), settingsContentMapper = get(), userRepository = get()) }
        factory { viewmodel.ImageViewerViewModel() }
        // Unlike the repositories in screenModule, this is a factory, so each request gets a new
        // videoplayer.AuthRepositoryImpl. logFile is pinned to LiveVideosLoggerImpl by the
        // explicit type argument.
        factory { videoplayer.AuthRepositoryImpl(logFile = get<app.impl.LiveVideosLoggerImpl>(), appLogger = get()) }
        factory { PassportIdentViewModel(application = get(), errorMessageHandler = get(), identificationRepository = get(), identificationStorage = get(), inputModels = it.get(), navCmdPipeline = get()) }
        factory { CheckLimitedOrderViewModel(navCmdPipeline = get()) }
        factory { ContactTypeViewModel(mapper = get(), selectedContactType = it.get()) }
        factory { LockStateViewModel(userRepository = get()) }
        factory { FastIdentViewModel(application = get(), errorMessageHandler = get(), identificationRepository = get(), inputModels = it.get(), navCmdPipeline = get(), userRepository = get()) }
        factory { VerificationWarningViewModel(errorMessageHandler = get(), verificationRepository = get(), verificationStorage = get()) }
        factory { VerificationStep1ViewModel(application = get(), inputModels = it.get(), userRepository = get(), verificationStorage = get()) }
        factory { VerificationStep2ViewModel(application = get(), inputModels = it.get(), userRepository = get(), verificationStorage = get()) }
        factory { VerificationStep3ViewModel(errorMessageHandler = get(), repository = get(), verificationStorage = get()) }
        factory { VerificationProcessingViewModel(application = get(), errorMessageHandler = get(), repository = get(), verificationStorage = get()) }
        factory { VerificationProcessViewModel(verificationStorage = get()) }
        factory { VerificationViewModel(userRepository = get(), verificationStorage = get()) }
        factory { AboutReferralViewModel(mapper = get(), referral = it.get(), referralsRepository = get()) }
        factory { MyReferralsViewModel(myReferralsContentMapper = get(), referralsRepository = get(), userRepository = get()) }
        factory { ReferralViewModel(promoCodeRepository = get(), referralsRepository = get(), userRepository = get()) }
        factory { EditPromoCodeViewModel(errorMessageHandler = get(), inputModels = it.get(), promoCodeRepository = get(), application = get()) }
        factory { SubscriptionsSettingsViewModel(subscriptionsContentMapper = get(), subscriptionsRepository = get()) }
        factory { ChooseIdentViewModel(chooseIdentContentMapper = get(), identificationRepository = get(), identificationStorage = get(), userRepository = get()) }
        factory { IdentWebViewModel(errorMessageHandler = get(), identWebBundle = it.get(), jsCheckerRepository = get(), navCmdPipeline = get(), remoteSettingsGetter = get(), repository = get()) }
        factory { DalriDexIdentViewModel(application = get(), errorMessageHandler = get(), inputModels = it.get(), navCmdPipeline = get(), repository = get(), storage = get()) }
        factory { ConfirmPhoneStep1ViewModel(confirmPhoneRepository = get(), confirmPhoneStorage = get(), errorMessageHandler = get(), userRepository = get()) }
        factory { ConfirmPhoneStep2ViewModel(application = get(), bundle = it.get(), confirmPhoneRepository = get(), confirmPhoneStorage = get(), errorMessageHandler = get(), identificationRepository = get(), inputModels = it.get(), navCmdPipeline = get(), userRepository = get()) }
        factory { MelraVexViewModel() }
        // identMethod is the only value taken from the request parameters.
        factory { IdentProcessingViewModel(identMethod = it.get(), identificationStorage = get(), userRepository = get()) }
        factory { IdentProcessingIxberixViewModel(identificationStorage = get(), remoteSettingsGetter = get(), userRepository = get()) }
        // fromScreen is resolved from the container with get(), not from the request parameters.
        factory { LansaVoViewModel(appReport = get(), designStorage = get(), fromScreen = get()) }
        factory { VideoCannotWatchViewModel() }
        // bundle and inputModels both come from the request parameters, each read by its inferred
        // type.
        factory { RePrepareViewModel(application = get(), bundle = it.get(), errorMessageHandler = get(), inputModels = it.get(), loginRepository = get(), navCmdPipeline = get(), rePrepareRepository = get(), userAgreementRepository = get()) }
        // inputModels, registrationBundle and registrationConfig all come from the request
        // parameters, each read with it.get() by the type its constructor parameter declares.
        factory { RegistrationViewModel(application = get(), commonStorage = get(), currenciesHelper = get(), errorMessageHandler = get(), faPromoCodeRepository = get(), inputModels = it.get(), registrationBundle = it.get(), registrationConfig = it.get(), registrationRepository = get(), userAgreementRepository = get()) }
        factory { AuthPageViewModel(application = get(), authAttemptHandler = get(), authRepository = get(), bridge = get(), bundle = it.get(), errorMessageHandler = get(), inputModels = it.get(), phoneHelper = get()) }
        factory { DocumentIdentViewModel(application = get(), errorMessageHandler = get(), inputModels = it.get(), navCmdPipeline = get(), repository = get()) }
    }

    /**
     * Kept in its own module. ReportingErrorMapper receives delegate and errorReport by type from
     * the container.
     */
    private val configModule: Module = module {
        single { ReportingErrorMapper(application = get(), delegate = get(), errorReport = get()) }
    }

    /**
     * API wrapper singletons, followed by the interface-to-class bindings that other definitions
     * resolve against.
     */
    private val extrasModule: Module = module {
        single { UserApiWrapperImpl(additionalUserApiWrapper = get(), apiScope = get(), logger = get()) }

        // extrasModule's AdditionalUserApiWrapper binding points at the
        // AdditionalUserApiWrapperImpl singleton on the next line. LoginApi lookups return this
        // LoginApiWrapperImpl instance.
        single { LoginApiWrapperImpl(additionalUserApiWrapper = get(), apiScope = get(), bonusesMapper = get(), messagePipeline = get()) }
        single { AdditionalUserApiWrapperImpl(apiScope = get(), logger = get(), remoteSettingsGetter = get(), sbaMapper = get()) }

        // Definitions get() these interfaces by type; each is served by the one class that
        // registers it (Koin binds a definition only to the type it is declared under).
        single<HttpDataStorage> { get<HttpDataStorageImpl>() }
        single<ErrorMessageHandler> { get<NetworkErrorMapper>() }
        single<app.repository.FavouriteMatchesStore> { get<app.repository.impl.FavouriteMatchesRepositoryImpl>() }
        single<DataSourceProvider> { get<StateStoreImpl>() }
        single<QuickLoginHolder> { get<QuickLoginStorageImpl>() }
        // IdentProblemMenuMapper is the coreServicesModule singleton, so HistoryProvider and
        // IdentProblemMenuMapper lookups return one object.
        single<HistoryProvider> { get<IdentProblemMenuMapper>() }
        single<AdditionalUserApiWrapper> { get<AdditionalUserApiWrapperImpl>() }
        single<ProfileUpdater> { get<RecoveryRepositoryImpl>() }
        single<FlagStorage> { get<HasDepositStorage>() }
        single<TechInfoMapper> { get<TechInfoMapperImpl>() }
        single<ReferralListProvider> { get<DefaultReferralListProvider>() }
        single<IdentificationItemsFactory> { get<IdentificationItemsBuilder>() }
        single<ContactTypeSource> { get<ContactTypeSourceImpl>() }
        single<SubscriptionItemsMapper> { get<SubscriptionItemsBuilder>() }
        single<SessionRepository> { get<PromoCodeRepositoryImpl>() }
        single<ScreenRepository> { get<JsCheckerRepositoryImpl>() }
        // NicknameLoader and DataCleaner (the next binding) are served by the
        // PromoCodeCollatorImpl and ConfirmPhoneRepositoryImpl singletons from screenModule.
        single<NicknameLoader> { get<PromoCodeCollatorImpl>() }
        single<DataCleaner> { get<ConfirmPhoneRepositoryImpl>() }
        single<ScreenItemsProvider> { get<DefaultScreenItemsProvider>() }
        single<CoefficientItemsFactory> { get<CoefficientItemsFactoryImpl>() }
        // The fully qualified name separates the concrete app.impl class from the app.contract
        // type with the same simple name. The same pattern applies to the MainMapper,
        // SbaInfoMapper, SubscriptionMapper and BannerFilter bindings below.
        single<CoefficientsChangesStore> { get<app.impl.CoefficientsChangesStore>() }
        single<MainMapper> { get<app.galrarex.MainMapper>() }
        single<LoginApi> { get<LoginApiWrapperImpl>() }
        single<VerificationAttemptStorage> { get<StatisticStorage>() }
        single<CouponMapper> { get<CouponManager>() }
        // PaymentListBuilder is the repositoryModule singleton, so PaymentMapper users share it.
        single<PaymentMapper> { get<PaymentListBuilder>() }
        single<SbaInfoMapper> { get<app.galrarex.SbaInfoMapper>() }
        single<AuthRepository> { get<AuthNewFlowRepositoryImpl>() }
        single<AvailabilityChecker> { get<TransactionsRepositoryImpl>() }
        single<ImageRepository> { get<CaptchaRepositoryImpl>() }
        single<SmsSender> { get<FeedbackRepositoryImpl>() }
        single<ZalriTixProvider> { get<DefaultZalriTixProvider>() }
        single<LoginUserResolver> { get<UserLoginInteractor>() }
        single<BalanceLimitStorage> { get<PaymentsStorageImpl>() }
        single<ChampRepository> { get<ReferralsRepositoryImpl>() }
        single<ItemListController> { get<MessagesRepositoryImpl>() }
        single<SearchResultsBuilder> { get<SearchResultsBuilderImpl>() }
        single<BalanceFlowSource> { get<LiveVideosRepositoryImpl>() }
        single<PaymentItemsProvider> { get<DefaultPaymentItemsProvider>() }
        single<LoginInteractor> { get<LoginRepositoryImpl>() }
        single<UserInfoLoader> { get<CheckEmailRepositoryImpl>() }
        single<MenuItemConverter> { get<ContextMenuItemConverter>() }
        // PaymentProcessor reaches the PaymentsRepositoryImpl singleton from screenModule.
        single<PaymentProcessor> { get<PaymentsRepositoryImpl>() }
        single<app.payment.mapper.PaymentItemsMapper> { get<PaymentItemsBuilder>() }
        single<app.livechat2.NotificationCaseStorage> { get<app.storage.EnableNotificationsHandler>() }
        single<app.contract.EventSource> { get<app.impl.EventTrigger>() }
        single<app.livechat2.StringSetStorage> { get<app.storage.PhoneRegistrationErrorStorageImpl>() }
        // Unlike the bindings around them, this line and the next two build new singletons
        // registered under their own class.
        single { SubscriptionsBridge() }
        // tokenStorage is pinned to the ResponseParser definition by the explicit type argument.
        single { DefaultInternalLiveChatApiProvider(tokenStorage = get<ResponseParser>()) }
        single { LiveMatchesFilterRepositoryImpl() }
        // Back to interface bindings: each one returns the singleton registered for the named
        // concrete class.
        single<app.repository.CouponController> { get<app.repository.impl.CouponRepositoryImpl>() }
        single<app.mapper.SubscriptionMapper> { get<app.galrarex.SubscriptionMapper>() }
        single<app.contract.BannerFilter> { get<app.impl.BannerFilter>() }
        single<app.repository.ZoneRepository> { get<app.repository.impl.BonusInfoRepositoryImpl>() }
        single<app.repository.SettingsStore> { get<app.repository.impl.DeviceTokenRepositoryImpl>() }
    }

    /**
     * Three singletons that share one GalvenorInitializer. The tracker and the push handler each
     * get() it, so both use the instance built here, whichever of them is requested first.
     */
    private val settingsModule: Module = module {
        single { GalvenorInitializer(app = get(), context = get()) }

        single { GalvenorEventTracker(context = get(), galvenorInitializer = get()) }

        single { GalvenorPushHandler(context = get(), galvenorInitializer = get()) }
    }

    /**
     * Payment screen view models, each built new on every request.
     */
    private val paymentFlowModule: Module = module {
        // amount and payment are both read from the request parameters by type.
        factory { SolvaVanViewModel(amount = it.get(), appReport = get(), application = get(), errorMessageHandler = get(), payment = it.get(), paymentsRepository = get(), paymentsStorage = get(), solvaVanMapper = get(), statisticStorage = get(), userRepository = get()) }
        // Only screenBundle comes from the request parameters; the other thirteen arguments are
        // container lookups.
        factory { PaymentsViewModel(analyticsListener = get(), appErrorHandler = get(), appResources = get(), contextProvider = get(), languageStorage = get(), limitsStorage = get(), paymentFeatureFlag = get(), paymentItemsProvider = get(), paymentProcessor = get(), reportDataStore = get(), screenBundle = it.get(), uiSettingsStorage = get(), userRepository = get(), verificationAttemptStorage = get()) }
        // paymentRequest is the only value taken from the request parameters.
        factory { PaymentViewModel(checkNewUserRepository = get(), eventsSender = get(), jsCheckerRepository = get(), paymentRequest = it.get(), paymentWebContentMapper = get(), showEnableNotificationStorage = get(), transactionsUpdateEventSender = get(), userRepository = get()) }
    }

    private val standaloneRepositoryModule: Module = module {
        single { StandaloneRepositoryImpl() }
    }

    /**
     * The + operators join these modules and the other module lists into one list, in the order
     * written. Every definition resolves when first requested, so a definition can depend on types
     * from any module in the list regardless of its position. Position matters only when two
     * modules register the same type, where Koin's override behaviour applies.
     */
    val modules: List<Module> =
        extrasModule + featureModule + standaloneRepositoryModule + configModule + coreServicesModule +
                repositoryModule + interactorModule + screenModule + providerModule + AppModules3.modules +
                AppModules.modules + ModuleRegistry.modules + settingsModule + ModuleRegistry2.modules +
                AppModules10.modules + networkFactoryModule + AppModules4.allModules + paymentFlowModule
}
