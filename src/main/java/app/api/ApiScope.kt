package app.api

import api2.InnSearchApi
import api2.UserAgreementApiImpl
import api3.AppComponent
import app.chat.ChatRepository
import app.httpdata.TelroRaApi
import app.config4.ConfigApi
import app.network.ApiCall
import app.config5.NetworkConfigApi
import livechat.api.LiveChatApi
import zalvovik.ZalvovikApi
import app.network.endpoints.EndpointRepository
import app.sba.SbaApi
import app.signed.SignedApiConfig
import email.debounce.EmailVerifier
import app.network.provider.TimeoutApiProvider
import app.network.provider.contract.BaseApiProviderContract
import network.api.ApiService
import passport.PassportCheckApi

/**
 * The app's way to its hosts: [apiProvider] builds the main API's client on first use; after the
 * settings or the API sign change, [onConfigChanged] and [reset] drop every host's client
 * ([resetProviders]) so the next call builds it anew.
 */
class ApiScope(val apiProvider: BaseApiProviderContract, private val adminApiProvider: ApiCall<ConfigApi>,
    private val ipInfoApiProvider: TimeoutApiProvider, private val cpsApiProvider: ApiCall<out MainApi>,
    private val passportCheckApiProvider: ApiCall<PassportCheckApi>, private val galvenorApiProvider: ApiCall<ApiService>,
    private val zalvovikApiProvider: ApiCall<ZalvovikApi>, private val livechatApiProvider: ApiCall<LiveChatApi>,
    private val verificationApiProvider: ApiCall<NetworkConfigApi>,
    val emailVerifierProvider: ApiCall<EmailVerifier>, val jsCheckerProvider: ApiCall<EndpointRepository>, private val sbaApiProvider: ApiCall<SbaApi>,
    private val signedApiProvider: ApiCall<SignedApiConfig>, private val resetProviders: () -> Unit) {

    /** The identification (CPS) clients: the identification requests and the INN search. */
    interface MainApi : TelroRaApi {
        val identificationApi: ChatRepository
        val innSearchApi: InnSearchApi
        val userAgreementApi: UserAgreementApiImpl
    }

    fun mainApi(): ApiCall<out MainApi> = cpsApiProvider

    fun passportCheckApi(): ApiCall<PassportCheckApi> = passportCheckApiProvider

    /** The Galvenor (subscriptions, withdrawal channels) API provider. */
    fun provide(): ApiCall<ApiService> = galvenorApiProvider

    fun getGalvenorProvider(): ApiCall<ApiService> = galvenorApiProvider

    fun apiCall(): ApiCall<AppComponent> = apiProvider

    val apiCall: ApiCall<AppComponent> get() = apiProvider

    fun apiProvider(): BaseApiProviderContract = apiProvider

    /** The main API (AppComponent) provider, as the repositories name it. */
    val mainApiProvider: BaseApiProviderContract get() = apiProvider
    fun mainApiProvider(): BaseApiProviderContract = apiProvider

    fun appComponent(): ApiCall<AppComponent> = apiProvider

    @JvmName("getApiCallFunction")
    fun getApiCall(): ApiCall<AppComponent> = apiProvider

    fun userProfileApi(): ApiCall<ConfigApi> = adminApiProvider

    /** The admin/config API (events, remote config). */
    fun getApiProvider(): ApiCall<ConfigApi> = adminApiProvider
    val provider: ApiCall<ConfigApi> get() = adminApiProvider

    /** The leaders (videos) API, the live chat API and the identification (verification) API. */
    fun zalvovikApiProvider(): ApiCall<ZalvovikApi> = zalvovikApiProvider
    fun livechatApiProvider(): ApiCall<LiveChatApi> = livechatApiProvider
    fun verificationApiProvider(): ApiCall<NetworkConfigApi> = verificationApiProvider

    /** The SBA (bonus chest, free bets) API. */
    fun getSbaProvider(): ApiCall<SbaApi> = sbaApiProvider

    /** The signed videos API (match videos and their info). */
    fun signedApiProvider(): ApiCall<SignedApiConfig> = signedApiProvider

    fun ipInfoApiProvider(): TimeoutApiProvider = ipInfoApiProvider

    fun onConfigChanged() = reset()

    fun reset() {
        resetProviders()
        apiProvider.recreateInstance()
    }
}
