/*
 * Builds one of each network API provider from shared storages, settings and helpers, and exposes
 * them as read-only properties. Every provider gets the same HttpDataStorage, and all but misc
 * also get the ApiSettings. userApi and loginApi also share common and an adapter that joins the
 * base helper's token and provider id with the videos provider's base URL. reset clears common's
 * bundle only while its mutex is unlocked, then calls resetInstance on each of the other twelve
 * providers.
 */
package app.network.impl

import app.api2.SessionProvider
import app.config.ApiSettings
import app.httpdata.HttpDataStorage
import app.livechat2.ProxyStorage as AdminUrlStorage
import app.livechat2.MessagingTokenStorage as ApiProtocolV2Storage
import app.network.ApiScope
import app.network.provider.contract.InternalBaseApiHelper
import app.network.provider.contract.InternalVideosApiProvider
import app.language.ConfigService as LanguageIdService
import app.network.provider.AdminApiProvider
import app.network.provider.GoogleApiProvider as TelroRaApiProvider
import app.network.provider.BaseApiProvider
import app.network.provider.CpsApiProvider
import app.network.provider.DefaultApiProvider
import app.network.provider.GalvenorApiProvider
import app.network.provider.OptionalApiProvider
import app.network.provider.ProvidedApiProvider
import app.network.provider.RemoteConfigApiProvider
import app.network.provider.RemoteSettingsApiProvider
import app.network.provider.SbaApiProviderImpl as SbaApiProvider
import app.network.provider.SignedApiProvider
import app.network.provider.TimeoutApiProvider
import app.network.provider.VideosApiProvider
import app.proxy2.ProxyResolver
import cloud.galvenor.mobile_sdk.Galvenor
import com.welteza.app.model.DeviceUUIDProvider
import livechat.api.LiveChatApi

/**
 * The constructor parameters are not kept as fields; they are used only to build the properties
 * below.
 */
class AdditionalApiProvider(
    commonStorage: ApiProtocolV2Storage,
    adminUrlStorage: AdminUrlStorage,
    httpDataStorage: HttpDataStorage,
    proxyModeProvider: ProxyResolver,
    languageIdProvider: LanguageIdService,
    deviceUUIDProvider: DeviceUUIDProvider,
    remoteSettingsGetter: ApiSettings,
    internalBaseApiHelper: InternalBaseApiHelper,
    telroRaApiProvider: TelroRaApiProvider,
    internalVideosApiProvider: InternalVideosApiProvider,
    internalLivechatApiProvider: LiveChatApi.AuthInfo2
) {

    /**
     * One adapter instance is shared by userApi and loginApi.
     */
    private val apiConfig = ApiConfigAdapter(internalBaseApiHelper, internalVideosApiProvider)

    /**
     * Declared before userApi and loginApi because properties are initialized in declaration order
     * and both of those take common.
     */
    val common: BaseApiProvider =
        BaseApiProvider(commonStorage, httpDataStorage, proxyModeProvider, remoteSettingsGetter, internalBaseApiHelper)

    val session: RemoteSettingsApiProvider =
        RemoteSettingsApiProvider(httpDataStorage, remoteSettingsGetter)

    val userApi: SbaApiProvider =
        SbaApiProvider(apiConfig, httpDataStorage, common, remoteSettingsGetter)

    val adminUrlApi: AdminApiProvider =
        AdminApiProvider(languageIdProvider, adminUrlStorage, httpDataStorage, deviceUUIDProvider, remoteSettingsGetter, telroRaApiProvider)

    val loginApi: CpsApiProvider =
        CpsApiProvider(apiConfig, httpDataStorage, common, remoteSettingsGetter)

    val misc: TimeoutApiProvider =
        TimeoutApiProvider(httpDataStorage)

    val videos: SignedApiProvider =
        SignedApiProvider(internalVideosApiProvider, httpDataStorage, remoteSettingsGetter)

    /**
     * Takes the Galvenor SDK object itself rather than an injected instance.
     */
    val galvenor: GalvenorApiProvider =
        GalvenorApiProvider(Galvenor, httpDataStorage, remoteSettingsGetter)

    val banners: DefaultApiProvider =
        DefaultApiProvider(httpDataStorage, remoteSettingsGetter)

    val livechatApi: ProvidedApiProvider =
        ProvidedApiProvider(internalLivechatApiProvider, httpDataStorage, remoteSettingsGetter)

    val settingsApi: OptionalApiProvider =
        OptionalApiProvider(httpDataStorage, remoteSettingsGetter)

    val media: VideosApiProvider =
        VideosApiProvider(httpDataStorage, remoteSettingsGetter, internalVideosApiProvider)

    val push: RemoteConfigApiProvider =
        RemoteConfigApiProvider(httpDataStorage, remoteSettingsGetter)

    /**
     * Presents the two internal helpers as one SessionProvider. Token and provider id come from
     * the base helper and the base URL from the videos provider, each read again on every call
     * rather than cached.
     */
    class ApiConfigAdapter(private val internalBaseApiHelper: InternalBaseApiHelper, private val internalVideosApiProvider: InternalVideosApiProvider) : SessionProvider {
        override fun token() = internalBaseApiHelper.token()
        override fun providerId() = internalBaseApiHelper.providerId()
        override fun baseUrl() = internalVideosApiProvider.baseUrl()
    }

    fun reset() {
        // A locked mutex leaves the current bundle in place, and only an unlocked one lets it be
        // cleared; the other providers are reset either way.
        if (common.mutex.isLocked.not()) common.bundle = null
        // Each remaining provider resets its instance, so the next call is made for the new
        // settings (a CPS client made before the config came would keep the default host).
        session.resetInstance()
        userApi.resetInstance()
        loginApi.resetInstance()
        adminUrlApi.resetInstance()
        misc.resetInstance()
        videos.resetInstance()
        galvenor.resetInstance()
        banners.resetInstance()
        livechatApi.resetInstance()
        settingsApi.resetInstance()
        media.resetInstance()
        push.resetInstance()
    }
}
