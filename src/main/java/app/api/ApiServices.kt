/*
 * Builds one implementation object per endpoint group at construction, each made from a retrofit
 * service interface and all sharing the same HttpDataStorage, and hands them out through the
 * ConfigApi getters. All but one come from the main retrofit; configService alone comes from
 * configRetrofit. The getters return the stored instances, so repeated calls yield the same
 * object. Getter names, property names and implementation types do not line up, so check the
 * return type before moving a caller from one getter to another.
 */
package app.api

import adminapi.impl.ActionsApiImpl
import adminapi.impl.AuthorizationApiImpl
import adminapi.impl.BannersApiImpl
import adminapi.impl.BetaTestApiImpl
import adminapi.impl.ConfigApiImpl
import adminapi.impl.EventApiImpl
import adminapi.impl.GifApiImpl
import adminapi.impl.LiveChatApiImpl
import adminapi.impl.MainApiImpl
import adminapi.impl.PromoCodeApiImpl
import adminapi.impl.ReviewApiImpl
import adminapi.impl.SplashScreensApiImpl
import adminapi.impl.SubscriptionApiImpl
import app.config4.ConfigApi
import app.httpdata.HttpDataStorage
import app.network.api.BannersApi
import app.network.api.BetaApi
import app.network.api.EventApi
import app.network.api.GifsApi
import app.network.api.LiveChatApi
import app.network.api.MainApi
import app.network.api.PromocodeApi
import app.network.api.PushAuthApi
import app.network.api.ReviewsApi
import app.network.api.SettingsApi
import app.network.api.SplashscreensApi
import app.network.api.SubscriptionsApi
import app.network.api.UserApi
import retrofit2.Retrofit

class ApiServices(
    config: ConfigApi.Config,
    retrofit: Retrofit,
    provider: ConfigApi.Numbered,
    configRetrofit: Retrofit,
    httpDataStorage: HttpDataStorage
) : ConfigApi {

    /**
     * Taken from the same config whose url MainApiImpl also receives as its first argument.
     */
    override val url = config.url

    val sessionService =
        GifApiImpl(httpDataStorage, config, retrofit.create(GifsApi::class.java))

    /**
     * The only service given config.url explicitly, in addition to config itself, provider and its
     * retrofit interface.
     */
    val chatService = MainApiImpl(
        config.url,
        httpDataStorage,
        config,
        provider,
        retrofit.create(MainApi::class.java)
    )

    val paymentService =
        EventApiImpl(httpDataStorage, config, retrofit.create(EventApi::class.java))

    /**
     * Like trackingService, this gets no config, only the storage and its retrofit interface.
     */
    val orderService =
        ReviewApiImpl(httpDataStorage, retrofit.create(ReviewsApi::class.java))

    /**
     * The only service built from configRetrofit, so its requests use that instance's base url and
     * client rather than those of retrofit.
     */
    val configService =
        ConfigApiImpl(httpDataStorage, config, configRetrofit.create(SettingsApi::class.java))

    /**
     * Five services take the numbered provider as well: this one, chatService, ratingService,
     * notificationService and searchService.
     */
    val analyticsService = ActionsApiImpl(
        httpDataStorage,
        config,
        provider,
        retrofit.create(UserApi::class.java)
    )

    val ratingService = BannersApiImpl(
        httpDataStorage,
        config,
        provider,
        retrofit.create(BannersApi::class.java)
    )

    val couponService =
        BetaTestApiImpl(httpDataStorage, config, retrofit.create(BetaApi::class.java))

    val profileService =
        LiveChatApiImpl(httpDataStorage, config, retrofit.create(LiveChatApi::class.java))

    val notificationService = PromoCodeApiImpl(
        httpDataStorage,
        config,
        provider,
        retrofit.create(PromocodeApi::class.java)
    )

    val trackingService =
        SubscriptionApiImpl(httpDataStorage, retrofit.create(SubscriptionsApi::class.java))

    val loyaltyService =
        AuthorizationApiImpl(httpDataStorage, config, retrofit.create(PushAuthApi::class.java))

    val searchService = SplashScreensApiImpl(
        httpDataStorage,
        config,
        provider,
        retrofit.create(SplashscreensApi::class.java)
    )

    /**
     * getZalriTix returns the EventApiImpl stored as paymentService; each getter is a plain lookup
     * of one of the properties above.
     */
    override fun getZalriTix(): EventApiImpl =
        paymentService

    override fun getLiveEvents(): SplashScreensApiImpl =
        searchService

    override fun getMatchStatus(): LiveChatApiImpl =
        profileService

    override fun getActions(): ActionsApiImpl =
        analyticsService

    override fun getSession(): PromoCodeApiImpl =
        notificationService

    override fun getNetworkState(): ReviewApiImpl =
        orderService

    override fun getLocalStorage(): SubscriptionApiImpl =
        trackingService

    override fun getAnalytics(): AuthorizationApiImpl =
        loyaltyService

    /**
     * getPayments returns the configRetrofit-backed ConfigApiImpl, not a payment-related type.
     */
    override fun getPayments(): ConfigApiImpl =
        configService

    override fun getFeatureFlags(): BetaTestApiImpl =
        couponService

    override fun getUserProfile(): MainApiImpl =
        chatService

    override fun getNotifications(): GifApiImpl =
        sessionService

    override fun getWallet(): BannersApiImpl =
        ratingService

}
