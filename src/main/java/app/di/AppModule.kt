/*
 * Declares the Koin module that wires the app's repositories and related services. Each entry says
 * how to build one object and pulls its constructor arguments from the container with get(). A
 * `single` entry is built on its first request and then shared. A `factory` entry builds a fresh
 * object for every request, and some factories take values the caller passes. Several interface
 * bindings reuse an existing concrete single instead of building a second object, so both types
 * see the same instance and its state. Entry order does not matter, because dependencies are
 * looked up only when an entry is first resolved.
 */
package app.di

import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.IpInfoRepositoryImpl
import app.repository.impl.BetaTestRepositoryImpl
import app.repository.impl.TechInfoRepositoryImpl
import app.repository.*
import app.repository.impl.*
import org.koin.dsl.module

/**
 * Holding the module in an object gives one module value to load into Koin. The definition lambdas
 * inside run only when Koin resolves them, not when this object is initialized.
 */
object AppModule {
val module = module {

    // Most arguments here name an explicit concrete type with get<...>(), so Koin looks up the
    // entry registered for that exact class rather than for the parameter's declared type. Koin
    // throws at resolution when no entry matches that class.
    single {
        AuthRepositoryImpl(
            apiScope = get(),
            appReport = get(),
            commonStorage = get(),
            faPromoCodeRepository = get<FaPromoCodeRepositoryImpl>(),
            loginApiWrapper = get<app.network.impl.LoginApiWrapperImpl>(),
            postLoginHandler = get<app.impl.UserLoginInteractor>(),
            promoCodeResolver = get<PromoCodeResolverImpl>(),
            registrationRepository = get<RegistrationRepositoryImpl>(),
            registrationStorage = get<app.storage.PhoneRegistrationErrorStorageImpl>(),
        )
    }

    single {
        AuthNewRepositoryImpl(
            apiScope = get(),
            appReport = get(),
            authNewStorage = get(),
            eventsSender = get(),
            loginApiWrapper = get<app.network.impl.LoginApiWrapperImpl>(),
            userRepository = get(),
        )
    }

    single {
        DeviceTokenRepositoryImpl(
            apiScope = get(),
            authNewStorage = get(),
            loginStorage = get(),
            remoteSettingsGetter = get(),
            userRepository = get(),
        )
    }

    // Binds UserRepository2 to the UserRepositoryImpl single below instead of constructing another
    // one, so requests for either type get one object and its state. The later declaration is fine
    // because the lookup happens only when this entry is first resolved.
    single<UserRepository2> { get<UserRepositoryImpl>() }

    // The builder is the function object SportRepositoryKeyDefinition, which takes the scope and
    // parameters, so the registered type is whatever that function returns.
    single(definition = SportRepositoryKeyDefinition)

    // Many entries below take userRepository = get(), and each resolves by its own parameter type.
    // For UserRepositoryImpl, or UserRepository2 through the binding above, that resolves to this
    // one shared instance.
    single {
        UserRepositoryImpl(
            apiScope = get(),
            appReport = get(),
            bonusesMapper = get(),
            eventsSender = get(),
            gameSettings = get(),
            internalBaseApiHelper = get(),
            internalVideosApiProvider = get(),
            livechatTokenStorage = get(),
            logger = get(),
            navCmdPipeline = get(),
            quickAuthStorage = get(),
            tokenSender = get(),
            userApiWrapper = get(),
            userStorage = get(),
        )
    }

    single {
        SportRepositoryImpl(
            settingsStore = get(),
            sportService = get(),
            userIdDataStore = get(),
            kindMapper = get(),

            appInfoProvider = get(),
            sportIdsScope = get()
        )
    }

    single {
        HistoryRepositoryImpl(
            apiScope = get(),
            userRepository = get()
        )
    }

    // Because this is a factory, each request builds a new instance. requestLimit and timeout are
    // read from the parameters the caller supplies, so resolving without them throws.
    factory {
        TimelineRepositoryImpl(
            apiScope = get(),
            logger = get(),
            requestLimit = it.get(),
            timeout = it.get(),
        )
    }

    // The destructured bundle is the first parameter passed by the caller, cast to
    // VideoNativeBundle. Only isLive and matchVideoInfo.matchId are taken from it, so each
    // requested match gets its own repository.
    factory { (bundle: app.stake.ui.VideoNativeBundle) ->
        VideoStakesRepositoryImpl(
            apiScope = get(),
            isLive = bundle.isLive,
            matchId = bundle.matchVideoInfo.matchId,
            remoteSettingsGetter = get(),
            userRepository = get(),
        )
    }

    single {
        SportGamesTvRepository(
            apiScope = get(),
        )
    }

    // errorMessageHandler and favouriteMatchesMapper are looked up by the named classes, so those
    // parameters receive the entries registered for exactly those types.
    single {
        FavouriteMatchesRepositoryImpl(
            apiScope = get(),
            appReport = get(),
            errorMessageHandler = get<app.error.NetworkErrorMapper>(),
            eventsSender = get(),
            favouriteMatchesMapper = get<app.galrarex.FavouriteMatchesReducer>(),
            messagePipeline = get(),
            userRepository = get(),
        )
    }

    // Because this is a factory, every injection point gets its own holder, and nothing written to
    // one holder is seen through another.
    factory {
        MutableSettingsHolder()
    }

    // Like the video stakes entry, this is built per request from a caller-supplied
    // MatchScreenBundle. Both match and matchId are taken from that bundle.
    factory { (bundle: com.welteza.app.model.MatchScreenBundle) ->
        CurrentMatchRepository(
            apiScope = get(),
            errorMessageHandler = get<app.error.NetworkErrorMapper>(),
            match = bundle.match,
            matchId = bundle.matchId,
            matchMapper = get<app.galrarex.CurrentMatchMapper>(),
            messagePipeline = get(),
            userRepository = get(),
        )
    }

    single {
        SupportRepositoryImpl(
            apiScope = get(),
            livechatTokenStorage = get(),
            remoteSettingsGetter = get(),
            userRepository = get(),
        )
    }

    single {
        LivechatRepositoryImpl(
            apiScope = get(),
            errorMessageHandler = get<app.error.NetworkErrorMapper>(),
            languageSettings = get(),
            livechatTokenStorage = get(),
            livechatUsingStateStorage = get(),
            logger = get(),
            messagePipeline = get(),
            remoteSettingsGetter = get(),
            techInfoRepository = get(),
            userRepository = get(),
        )
    }

    single {
        CheckEmailRepositoryImpl(
            apiScope = get(),
            logger = get(),
            remoteSettingsGetter = get(),
        )
    }

    single {
        BannersRepositoryImpl(
            abTestStorage = get(),
            apiScope = get(),
            bannersMapper = get<app.galrarex.ImageCache>(),
            optionalSource = get(),
            userRepository = get(),
        )
    }

    single {
        PromoCodeSumResolver(
            apiScope = get(),
            promoCodeResolver = get<PromoCodeResolverImpl>(),
            transactionsUpdateEventSender = get<app.impl.EventTrigger>(),
            userRepository = get(),
        )
    }

    single {
        IdsRepositoryImpl(
            apiScope = get(),
            matchVideosMapper = get<app.galrarex.LiveNotLiveMerger>(),
            remoteSettingsGetter = get(),
            sportClubMapper = get<app.galrarex.BetRadarIdMapper>(),
        )
    }

    single {
        TokenSenderImpl(
            apiScope = get(),
            commonStorage = get(),
            logger = get(),
            remoteSettingsGetter = get(),
        )
    }

    single {
        ResultsRepositoryImpl(
            apiScope = get(),
        )
    }

    single {
        AllSportsRepositoryImpl(
            apiScope = get(),
            languageSettings = get(),
            remoteSettingsGetter = get(),
        )
    }

    // RemoteConfigRepository is the RemoteConfigRepositoryImpl single below: one config state for
    // the splash and the screens.
    single<RemoteConfigRepository>(definition = RemoteConfigRepositoryDefinition)

    // This is the single that RemoteConfigRepository requests are served by. Its
    // remoteSettingsSetter is forced to app.config.SettingsStore, while remoteSettingsGetter
    // resolves by its declared type.
    single {
        RemoteConfigRepositoryImpl(
            apiScope = get(),
            application = get(),
            firebaseFirestore = get(),
            gameSettings = get(),
            ixreRenPipeline = get(),
            logger = get(),
            remoteConfigStorage = get(),
            remoteSettingsGetter = get(),
            remoteSettingsSetter = get<app.config.SettingsStore>(),
        )
    }

    single {
        SplashRepositoryImpl(
            apiScope = get(),
            application = get(),
            logger = get(),
            remoteSettingsGetter = get(),
            splashScreensMapper = get<app.galrarex.SplashScreenFileParser>(),
        )
    }

    single {
        EmailRepository(
            apiScope = get(),
            userRepository = get(),
        )
    }

    single { ChangePasswordRepositoryImpl(apiScope = get()) }

    single {
        LiveSportsRepositoryImpl(
            apiScope = get(),
            remoteSettingsGetter = get(),
        )
    }

    // Each request builds a new LiveVideosRepositoryImpl, but idsRepository is always the shared
    // IdsRepositoryImpl single declared above.
    factory {
        LiveVideosRepositoryImpl(apiScope = get(), idsRepository = get<IdsRepositoryImpl>(), liveVideosMapper = get<app.galrarex.MatchVideoMapper>())
    }

    single {
        LineSportsRepositoryImpl(
            apiScope = get(),
            remoteSettingsGetter = get(),
        )
    }

    // sportId comes from the caller's parameters, so each request can target a different sport.
    // Requesting this without a parameter fails at resolution.
    factory {
        LiveMatchesRepositoryImpl(apiScope = get(), sportId = it.get(), userRepository = get())
    }

    single { TabsRepositoryImpl(tabsDataStore = get(), favouriteMatchesStore = get()) }

    // This entry and the next two take no arguments, so building them needs nothing else from the
    // container. They are still singles, so every consumer shares one instance of each.
    single {
        BrireMexFilterRepositoryImpl(
        )
    }

    single {
        TalleNixFilterRepositoryImpl(
        )
    }

    single {
        ElteRelRepositoryImpl(
        )
    }

    single {
        LastUpdateRepositoryImpl(apiScope = get(), mainRepository = get(), remoteSettingsGetter = get())
    }

    single { TopMatchesIdsRepositoryImpl(apiScope = get()) }

    // The two resolver sources are requested by different concrete classes, so each parameter gets
    // its own registered object.
    single {
        MainRepositoryImpl(
            mainMapper = get(),
            mainResolverSourceAdmin = get<app.impl.MainResolverSourceAdmin>(),
            mainResolverSourceLive = get<app.impl.MainResolverSourceLive>(),
            remoteSettingsGetter = get(),
            userRepository = get()
        )
    }

    // couponItemMapper, couponStorage and errorMessageHandler are looked up by named concrete
    // classes, and the remaining arguments by each parameter's declared type.
    single {
        CouponRepositoryImpl(
            apiScope = get(),
            apiSettings = get(),
            appReport = get(),
            coefficientsChangesStore = get(),
            couponItemMapper = get<app.galrarex.CouponEntryFactory>(),
            couponMapper = get(),
            couponStorage = get<app.storage.CouponItemStorage>(),
            currencyFormatter = get(),
            errorMessageHandler = get<app.error.NetworkErrorMapper>(),
            flagsStorage = get(),
            messagePipeline = get(),
            userRepository = get(),
            zalriTix = get(),
        )
    }

    // Unlike the other repositories, errorMessageHandler here is resolved by the parameter's own
    // declared type rather than forced to app.error.NetworkErrorMapper.
    single {
        LansaVoRepositoryImpl(
            appReport = get(),
            couponRepository = get(),
            errorMessageHandler = get(),
            gameSettings = get(),
            logger = get(),
            navCmdPipeline = get(),
            userRepository = get(),
        )
    }

    single {
        LanguagesRepositoryImpl(
            apiScope = get(),
            languagesMapper = get<app.galrarex.LanguageMapper>()
        )
    }

    single {
        SportsIdsSortingRepositoryImpl(sportsIdsSortingStorage = get<app.storage.SportsIdsSortingStorage>())
    }

    single {
        TimeFilterRepositoryImpl(
            apiScope = get(),
        )
    }

    // The caller passes both values in order: the filter repository first and the parameters
    // second. timeFilter is read from filterRepository.getChampFilter() once, when the instance is
    // constructed, not on each later use.
    factory { (filterRepository: TalleNixFilterRepositoryImpl, params: com.welteza.app.model.TalleNixParameters) ->
        TalleNixRepositoryImpl(
            apiScope = get(),
            talleNixMapper = get(),
            talleNixParameters = params,
            timeFilter = filterRepository.getChampFilter().timeFilter,
            userRepository = get(),
        )
    }

    // This is registered under the interface type, so get() calls whose expected type is
    // app.mapper.TalleNixMapper receive this TalleNixMapperImpl.
    single<app.mapper.TalleNixMapper> { app.galrarex.TalleNixMapperImpl() }

    // This is registered only as PaymentRepository, so a request for PaymentRepositoryImpl by its
    // class finds no entry.
    single<PaymentRepository> {
        PaymentRepositoryImpl(
            bonusesService = get(),
            paymentService = get(),
            bonusMapper = get(),
            paymentTypeMapper = get()
        )
    }

    single {
        BonusInfoRepositoryImpl(
            apiScope = get(),
        )
    }

    single {
        GifRepositoryImpl(apiScope = get())
    }

    // NotificationRepository requests return the IpInfoRepositoryImpl single declared next, which
    // is the same object that requests for that class receive.
    single<NotificationRepository> { get<IpInfoRepositoryImpl>() }

    single {
        IpInfoRepositoryImpl(apiScope = get(), commonStorage = get())
    }

    single {
        JsCheckerRepositoryImpl(
            apiScope = get(),
            logger = get(),
            remoteSettingsGetter = get(),
            userRepository = get(),
        )
    }

    single {
        CategoriesRepositoryImpl(
            remoteSettingsGetter = get(),
            matchAdditionalInfoMapper = get<app.galrarex.CategoryResponseParser>()
        )
    }

    single {
        FaPromoCodeRepositoryImpl(
            apiScope = get(),
            deviceUUIDProvider = get(),
            faPromoCodeStorage = get(),
            userRepository = get(),
        )
    }

    single {
        BetaTestRepositoryImpl(
            apiScope = get(),
            betaTestStorage = get(),
            userRepository = get(),
        )
    }

    // SessionManager is served by the BetaTestRepositoryImpl single, the same object injected
    // wherever that class is requested.
    single<SessionManager> { get<BetaTestRepositoryImpl>() }

    single {
        ThrowableReporterImpl(
            navCmdPipeline = get(),
            remoteSettingsGetter = get(),
            storage = get(),
        )
    }

    // LiveChatSession is served by the TechInfoRepositoryImpl single below, so both types share
    // one instance.
    single<LiveChatSession> { get<TechInfoRepositoryImpl>() }

    // The first request for this, whether direct or through LiveChatSession, also resolves
    // ipInfoRepository, remoteConfigRepository and its other dependencies.
    single {
        TechInfoRepositoryImpl(
            abTestStorage = get(),
            app = get(),
            commonStorage = get(),
            flagsStorage = get(),
            ipInfoRepository = get(),
            notificationsStorage = get(),
            remoteConfigRepository = get(),
            techInfoProvider = get(),
            userRepository = get(),
        )
    }

    single {
        MatchTypeRepositoryImpl(apiScope = get())
    }

    single {
        StateStoreImpl(
            authNewStorage = get(),
            base = get(),
            gameSettings = get(),
            languageSettings = get(),
            loginStorage = get(),
            notificationsStorage = get(),
            proxySettings = get(),
            remoteSettingsGetter = get(),
            uiSettings = get(),
            zalriTix = get(),
        )
    }

    // phoneUtil comes from sc.b_2.c() with !!, so a null there throws NullPointerException when
    // this single is first built. The two entries below repeat the same call and pass the same
    // fullCountryInfoList.
    single {
        PhoneCountryRepositoryImpl(
            application = get(),
            countryInfoList = com.welteza.app.model.fullCountryInfoList,
            ipInfoRepository = get(),
            phoneUtil = sc.b_2.c()!!,
        )
    }

    single {
        CountryInfoProviderImpl(application = get(), countryInfoList = com.welteza.app.model.fullCountryInfoList, ipInfoRepository = get(), phoneUtil = sc.b_2.c()!!)
    }

    single {
        PhoneCountryRepositoryImpl2(application = get(), countryInfoList = com.welteza.app.model.fullCountryInfoList, ipInfoRepository = get(), phoneUtil = sc.b_2.c()!!)
    }

    single {
        CountryInfoServiceImpl(
            loginService = get(),
            countryMapper = get(),
            betInternetService = get()
        )
    }
}
}
