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
 * Builds every API client once from one Retrofit instance and exposes each through an AppComponent
 * getter.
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

    /**
     * The hub's url is the config's server url, not the drive url, which DriveApiImpl reads from
     * driveConfig.
     */
    override val url = config.serverUrl
    /**
     * retrofit.create() infers the service interface from the declared type of the named parameter
     * it is passed to. Renaming or retyping that parameter changes which interface is built.
     */
    private val userApi = UserApiImpl(
        config = config,
        locationProvider = provider,
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
        userRetrofitApi = retrofit.create()
    )
    private val authApi = EmailApiImpl(
        config = config,
        locationProvider = provider,
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
        authRetrofitApi = retrofit.create()
    )
    private val driveApi = DriveApiImpl(
        config = config,
        provider = provider,
        driveConfig = driveConfig,
        driveRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val matchApi = MatchApiImpl(
        config = config,
        locationProvider = provider,
        matchRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val teamApi = GamesApiImpl(
        config = config,
        locationProvider = provider,
        teamRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val scheduleApi = ApiService(
        config = config,
        locationProvider = provider,
        scheduleRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    /**
     * Only this client and the one stored as orderApi receive the string mapper.
     */
    private val sessionApi = CouponApiImpl(
        config = config,
        locationProvider = provider,
        mapper = callback,
        sessionRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val notificationApi = SportsApiImpl(
        config = config,
        locationProvider = provider,
        notificationRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )

    private val reportApi = SmsAuthApiImpl(
        config = config,
        locationProvider = provider,
        reportRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val ticketApi = TicketApiClient(
        config = config,
        locationProvider = provider,
        ticketRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val bookingApi = CaptchaApiImpl(
        config = config,
        locationProvider = provider,
        bookingRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val paymentApi = LanguagesApi(
        config = config,
        locationProvider = provider,
        paymentRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val settingsApi = RecoveryApiImpl(
        config = config,
        locationProvider = provider,
        settingsRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val venueApi = TimelineApiImpl(
        config = config,
        locationProvider = provider,
        venueRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val accountApi = BonusInfoApiImpl(
        config = config,
        locationProvider = provider,
        accountRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val couponApi = CouponApiClient(
        config = config,
        locationProvider = provider,
        couponRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val orderApi = FavouritesApiImpl(
        config = config,
        locationProvider = provider,
        mapper = callback,
        orderRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val tournamentApi = TopMatchesApiImpl(
        config = config,
        locationProvider = provider,
        tournamentRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val chatApi = ChampsApiImpl(
        config = config,
        locationProvider = provider,
        chatRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )

    private val leagueApi = LoginApiImpl(
        config = config,
        locationProvider = provider,
        leagueRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val statsApi = UserApiImpl2(
        config = config,
        locationProvider = provider,
        statsRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )
    private val walletApi = ReferralsApiImpl(
        config = config,
        locationProvider = provider,
        walletRetrofitApi = retrofit.create(),
        error401Handler = error401Handler,
        httpDataStorage = httpDataStorage,
    )

    /**
     * Field names do not follow the getter names. For example, getGamesApi returns teamApi and
     * getCouponApi returns sessionApi. When changing a getter, follow the field it returns, not
     * the names.
     */
    override fun getGamesApi() = teamApi
    override fun getBonusInfoApi() = accountApi
    override fun getReferralsApi() = walletApi

    /**
     * getCouponApi and getCouponApiClient are separate clients: sessionApi and couponApi.
     */
    override fun getCouponApi() = sessionApi
    override fun getSmsAuthApi() = reportApi
    override fun getSportsApi() = notificationApi

    override fun getTicketApi() = ticketApi
    override fun getEmailApi() = authApi
    override fun getDriveApi() = driveApi

    override fun getApiService() = scheduleApi

    override fun getMatchApi() = matchApi
    override fun getCaptchaApi() = bookingApi

    /**
     * getUserApi and getUserApi2 return different classes: UserApiImpl and UserApiImpl2.
     */
    override fun getUserApi() = userApi
    override fun getRecoveryApi() = settingsApi
    override fun getLanguagesApi() = paymentApi

    override fun getTimelineApi() = venueApi
    override fun getCouponApiClient() = couponApi

    override fun getLoginApi() = leagueApi
    override fun getUserApi2() = statsApi

    override fun getChampsApi() = chatApi

    override fun getFavouritesApi() = orderApi
    override fun getTopMatchesApi() = tournamentApi
}
