/*
 * Builds one API client per service from a shared Retrofit instance and a shared config, provider,
 * 401 handler and HTTP data storage, then exposes them through the AppComponent interface. All
 * clients are created eagerly, in declaration order, when the hub is constructed. Each
 * retrofit.create() call infers its service interface from the constructor parameter it fills.
 * Four clients are public overrides; the rest are private fields reached through getter overrides,
 * and each getter returns the same instance on every access.
 */
package api.impl

import api3.AppComponent
import api3.BaseApiV1Config
import api3.BaseApiV1DriveConfig
import api3.Labeled
import api3.StringMapper
import error401handler.api.Error401Handler
import app.httpdata.HttpDataStorage
import retrofit2.Retrofit
import retrofit2.create

/**
 * callback reaches only CouponApiImpl and FavouritesApiImpl, and driveConfig reaches only
 * DriveApiImpl; every client gets the other parameters.
 */
internal class ServiceHub(
    config: BaseApiV1Config,
    retrofit: Retrofit,
    callback: StringMapper,
    provider: Labeled,
    driveConfig: BaseApiV1DriveConfig,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
) : AppComponent {

    override val url = config.url
    /**
     * Each create() call makes a separate proxy from the same Retrofit instance, so a change to
     * that instance's setup reaches every client at once.
     */
    override val userApi = UserApiImpl(
        config = config,
        provider = provider,
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
        userRetrofitApi = retrofit.create()
    )
    private val authApi = EmailApiImpl(
        config = config,
        provider = provider,
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
        emailRetrofitApi = retrofit.create()
    )
    /**
     * The only client given driveConfig; DriveApiImpl reads its URL, path and location from it.
     */
    override val driveApi = DriveApiImpl(
        config = config,
        provider = provider,
        driveConfig = driveConfig,
        driveRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    override val matchApi = MatchApiImpl(
        config = config,
        provider = provider,
        matchRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val teamApi = GamesApiImpl(
        config = config,
        provider = provider,
        gamesRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val scheduleApi = ApiService(
        config = config,
        provider = provider,
        tokenRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    /**
     * CouponApiImpl is one of the two clients that receive callback.
     */
    private val sessionApi = CouponApiImpl(
        config = config,
        provider = provider,
        callback = callback,
        couponRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val notificationApi = SportsApiImpl(
        config = config,
        provider = provider,
        sportsRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )

    private val reportApi = SmsAuthApiImpl(
        config = config,
        provider = provider,
        smsAuthRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val ticketApi = TicketApiClient(
        config = config,
        provider = provider,
        historyRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val bookingApi = CaptchaApiImpl(
        config = config,
        provider = provider,
        captchaRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val paymentApi = LanguagesApi(
        config = config,
        provider = provider,
        languageRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val settingsApi = RecoveryApiImpl(
        config = config,
        provider = provider,
        recoveryRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val venueApi = TimelineApiImpl(
        config = config,
        provider = provider,
        timelineRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val accountApi = BonusInfoApiImpl(
        config = config,
        provider = provider,
        bonusInfoRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    /**
     * Exposed directly as a field, so no getter maps it.
     */
    override val couponApiClient = CouponApiClient(
        config = config,
        provider = provider,
        promoCodeRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    /**
     * FavouritesApiImpl is the other client that takes callback, and the favouritesApi getter
     * serves it.
     */
    private val orderApi = FavouritesApiImpl(
        config = config,
        provider = provider,
        callback = callback,
        favouritesRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val tournamentApi = TopMatchesApiImpl(
        config = config,
        provider = provider,
        topMatchesRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val chatApi = ChampsApiImpl(
        config = config,
        provider = provider,
        champsRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )

    private val leagueApi = LoginApiImpl(
        config = config,
        provider = provider,
        loginRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val statsApi = UserApiImpl2(
        config = config,
        provider = provider,
        user2RetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val walletApi = ReferralsApiImpl(
        config = config,
        provider = provider,
        referralsRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )

    /**
     * Field names do not follow the member names. For example, gamesApi returns teamApi and
     * couponApi returns sessionApi. When changing a member, follow the field it returns, not the
     * names.
     */
    override val gamesApi get() = teamApi
    /**
     * Returns the BonusInfoApiImpl instance.
     */
    override val bonusInfoApi get() = accountApi
    /**
     * Returns the ReferralsApiImpl instance.
     */
    override val referralsApi get() = walletApi

    /**
     * couponApi and couponApiClient are separate clients: sessionApi and the CouponApiClient.
     */
    override val couponApi get() = sessionApi
    /**
     * Returns the SmsAuthApiImpl instance.
     */
    override val smsAuthApi get() = reportApi
    /**
     * Returns the SportsApiImpl instance.
     */
    override val sportsApi get() = notificationApi

    /**
     * Returns the TicketApiClient, whose Retrofit parameter is historyRetrofitApi.
     */
    override val ticketApiClient get() = ticketApi
    /**
     * Returns the EmailApiImpl instance.
     */
    override val emailApi get() = authApi

    /**
     * Returns the ApiService instance, which was built with the token Retrofit interface.
     */
    override val apiService get() = scheduleApi

    /**
     * Returns the CaptchaApiImpl instance.
     */
    override val captchaApi get() = bookingApi

    /**
     * Returns the RecoveryApiImpl instance.
     */
    override val recoveryApi get() = settingsApi
    /**
     * Returns the LanguagesApi instance.
     */
    override val languagesApi get() = paymentApi

    /**
     * Returns the TimelineApiImpl instance.
     */
    override val timelineApi get() = venueApi

    /**
     * Returns the LoginApiImpl instance.
     */
    override val loginApi get() = leagueApi
    /** userApi and userApi2 are different classes: UserApiImpl and UserApiImpl2. */
    override val userApi2 get() = statsApi

    /**
     * Returns the ChampsApiImpl instance.
     */
    override val champsApi get() = chatApi

    /**
     * Returns the FavouritesApiImpl instance.
     */
    override val favouritesApi get() = orderApi
    /**
     * Returns the TopMatchesApiImpl instance.
     */
    override val topMatchesApi get() = tournamentApi
}
