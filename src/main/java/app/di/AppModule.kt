package app.di

import app.repository.*
import app.repository.impl.*
import org.koin.dsl.module

/**
 * Definitions are built lazily, on first request, so their order in this block doesn't matter.
 * Each get() resolves the declared type of that constructor parameter. A type with no definition
 * fails at that lookup, not when the module loads.
 */
object AppModule {
val module = module {

    // A single is created once per Koin container and then handed to every consumer, so any state
    // it keeps is shared app-wide.
    single {
        AuthRepositoryImpl(
            authService = get(),
            pushSubscriptionService = get(),
            loginFingerprintService = get(),
            settingsMapper = get(),
            androidRetriever = get(),
            settingsStore = get(),
            userDataStore = get(),
            cookiesStorage = get(),
            languageStorage = get(),
            deviceIdJsInterface = get(),
            userIdDataStore = get(),
        )
    }

    single {
        AuthNewRepositoryImpl(
            loginFingerprintService = get(),
            settingsMapper = get(),
            androidRetriever = get(),
            settingsStore = get(),
            userIdDataStore = get(),
        )
    }

    single {
        DeviceTokenRepositoryImpl(
            pushSubscriptionService = get(),
            settingsStore = get(),
            androidRetriever = get()
        )
    }

    // Binds UserRepository2 to the UserRepositoryImpl singleton below instead of building a second
    // instance. Consumers of either type therefore see the same state.
    single<UserRepository2> { get<UserRepositoryImpl>() }

    // Registered under its concrete type, so a direct get<UserRepositoryImpl>() and the
    // UserRepository2 binding above both return this one instance.
    single {
        UserRepositoryImpl(
            userDataStore = get(),
            dbProvider = get(),
            authRepository = get(),
            userRepositoryFactory = get(),
            appInfoProvider = get(),
            analyticsReport = get(),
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
            sportMapper = get(),
            historyService = get()
        )
    }

    // A factory builds a new instance on every injection, so fields held inside one are never
    // shared between consumers.
    factory {
        TimelineRepositoryImpl(
            bookedBetTimelineService = get()
        )
    }

    // Each injection gets its own instance holding the resolved coroutineScope. Work it launches
    // lives as long as that scope, not as long as the repository.
    factory {
        VideoStakesRepositoryImpl(
            coroutineScope = get(),
            videoStakesService = get()
        )
    }

    single {
        SportGamesTVRepository(
            coroutineScope = get(),
        )
    }

    single {
        FavouriteMatchesRepositoryImpl(
            appDeterminant = get(),
            favouriteService = get(),
            matchMapper = get(),
            settingsMapper = get(),
        )
    }

    // A factory, so every consumer gets a separate holder. Anything kept only in its fields isn't
    // seen by other holders.
    factory {
        MutableSettingsHolderImpl(
            appInfoProvider = get(),
            settingsStore = get(),
            userIdDataStore = get()
        )
    }

    factory {
        CurrentMatchRepository(
            currentMatchService = get()
        )
    }

    single {
        SupportRepositoryImpl(
            issueInfoMapper = get(),
            androidRetriever = get(),
            deviceIdJsInterface = get(),
            mainScope = get(),
            supportService = get(),
            settingsMapper = get(),
            settingsStore = get(),
            userIdDataStore = get(),
        )
    }

    single {
        LivechatRepositoryImpl(
            coroutineScope = get(),
            chatService = get(),
            settingsStore = get(),
            appInfoProvider = get(),
        )
    }

    single {
        CheckEmailRepositoryImpl(
            checkEmailService = get(),
            settingsStore = get(),
            imSettings = get(),
            caps = get()
        )
    }

    single {
        BannersRepositoryImpl(
            bannersService = get(),
            joinParamMapper = get(),
        )
    }

    single {
        PromoCodeSumResolver(
            promoCodeService = get(),
            settingsStore = get(),
        )
    }

    single {
        IdsRepositoryImpl(
            sportIdsUListBuilder = get(),
            sportIdsDataStore = get(),
            idsService = get(),
            settingsStore = get(),
            idsDataStore = get(),
        )
    }

    single {
        TokenSenderImpl(
            orderRepository = get(),
        )
    }

    single {
        ResultsRepositoryImpl(
            pagingStateHolder = get(),
            sportMapper = get(),
            resultsService = get(),
        )
    }

    single {
        AllSportsRepositoryImpl(
            settingsStore = get(),
            allSportsMapper = get(),
            allSportsService = get(),
        )
    }

    // RemoteConfigRepository and RemoteConfigRepositoryImpl are distinct types, so each gets its
    // own singleton rather than aliasing one instance. Both may still share collaborators such as
    // the session manager and state holder, if those are requested by the same types.
    single {
        RemoteConfigRepository(
            settingsStore = get(),
            settingsService = get(),
            deviceIdJsInterface = get(),
            userIdDataStore = get(),
            remoteSettingsStateHolder = get(),
            android = get(),
            sessionManager = get(),
            newWavesRepository = get(),
            paymentAccountListBuilder = get(),
            coroutineScope = get(),
            timeFilterStateHolder = get(),
        )
    }

    // Separate from the definition above. A get<RemoteConfigRepository>() never returns this
    // instance.
    single {
        RemoteConfigRepositoryImpl(
            settingsStore = get(),
            newWavesRepository = get(),
            settingsService = get(),
            deviceIdJsInterface = get(),
            userIdDataStore = get(),
            remoteSettingsStateHolder = get(),
            android = get(),
            sessionManager = get(),
            paymentAccountListBuilder = get(),
            coroutineScope = get(),
            authInfoStorage = get(),
            joinParamMapper = get(),
            timeFilterStateHolder = get(),
        )
    }

    single {
        SplashRepositoryImpl(
            storage = get(),
            remoteConfigInfo = get(),
        )
    }

    single {
        EmailRepositoryImpl(
            emailService = get(),
        )
    }

    single { ChangePasswordRepositoryImpl(settingsStore = get(), changePasswordService = get()) }

    single {
        LiveSportsRepositoryImpl(
            liveSortingStateHolder = get(),
            settingsStore = get(),
            pagingStateHolder = get(),
            liveSportsService = get()
        )
    }

    factory {
        LiveVideosRepositoryImpl(liveVideosService = get())
    }

    single {
        LineSportsRepositoryImpl(
            lineSortingStateHolder = get(),
            settingsStore = get(),
            pagingStateHolder = get(),
            lineSportsService = get()
        )
    }

    factory {
        LiveMatchesRepositoryImpl(liveMatchesService = get())
    }

    single { TabsRepositoryImpl(tabsDataStore = get(), favouriteMatchesStore = get()) }

    single {
        BrireMexFilterRepositoryImpl(
            sportMapper = get(),
            settingsStore = get(),
            brireMexFilterService = get()
        )
    }

    single {
        TalleNixFilterRepositoryImpl(
            talleNixFilterService = get(),
            settingsStore = get()
        )
    }

    single {
        ElteRelRepositoryImpl(
            elteRelService = get(),
            settingsStore = get()
        )
    }

    single {
        LastUpdateRepositoryImpl(lastUpdateService = get())
    }

    single {
        MainRepositoryImpl(
            languageStorage = get(),
            joinParamMapper = get(),
            languageSwitcher = get(),
            appInfoProvider = get(),
            mainService = get()
        )
    }

    single {
        CouponRepositoryImpl(
            couponService = get(),
            coupCodeMapper = get()
        )
    }

    single {
        LansaVoRepositoryImpl(
            userIdDataStore = get(),
            lansaVoService = get()
        )
    }

    single {
        LanguagesRepositoryImpl(
            appInfoProvider = get(),
            mainReport = get()
        )
    }

    single {
        SportsIdsSortingRepositoryImpl(sportIdsDataStore = get())
    }

    single {
        TimeFilterRepositoryImpl(
            imSettings = get(),
            timeFilterMapper = get(),
            timeFiltersService = get()
        )
    }

    // A fresh instance per injection. Each copy keeps its own reference to the injected
    // coroutineScope.
    factory {
        TalleNixRepositoryImpl(
            coroutineScope = get(),
            talleNixService = get()
        )
    }

    single {
        PaymentRepositoryImpl(
            bonusesService = get(),
            paymentService = get(),
            bonusMapper = get(),
            paymentTypeMapper = get()
        )
    }

    single {
        BonusInfoRepositoryImpl(
            appInfoProvider = get(),
            bonusMapper = get(),
            bombBonusService = get(),
            appScope = get()
        )
    }

    single {
        GifRepositoryImpl(gifService = get())
    }

    single {
        NotificationRepository(settingsStore = get(), notificationsService = get())
    }

    single {
        IpInfoRepositoryImpl(ipv4Service = get(), ipv6Service = get())
    }

    single {
        JsCheckerReporter(
            userIdDataStore = get(),
            appInfoProvider = get(),
            settingsStore = get()
        )
    }

    // A single, so every class resolving RemoteSettingsStateHolder reads and writes one shared
    // state.
    single {
        RemoteSettingsStateHolder(
            settingsStore = get(),
            remoteConfigInfo = get()
        )
    }

    single {
        FaPromoCodeRepositoryImpl(
            faPromoCodeService = get(),
        )
    }

    single {
        BetaTestRepositoryImpl(
            betaTestService = get(),
            settingsStore = get()
        )
    }

    // Its coroutineScope is resolved once, when the singleton is first built, and kept for the
    // container's lifetime.
    single {
        SessionManager(
            coroutineScope = get(),
        )
    }

    single {
        ThrowableReporterImpl(
            throwableReplacer = get(),
            appInfoProvider = get(),
            settingsStore = get(),
            throwableService = get(),
            userIdDataStore = get(),
        )
    }

    single {
        LiveChatSession(
            androidRetriever = get(),
            settingsStore = get(),
            coroutineScope = get(),
            userDataStore = get(),
            settingsStateHolder = get()
        )
    }

    single {
        TechInfoRepositoryImpl(
            infoService = get(),
            settingsScope = get(),
            appScope = get()
        )
    }

    single {
        MatchTypeRepositoryImpl(matchTypeContentProvider = get())
    }

    single {
        StateStoreImpl(
            sportMapper = get(),
            settingsStore = get(),
            countrySettingsCaps = get()
        )
    }

    single {
        PhoneCountryRepositoryImpl(
            androidRetriever = get(),
            loginService = get()
        )
    }

    single {
        CountryInfoProviderImpl(imSettings = get())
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
