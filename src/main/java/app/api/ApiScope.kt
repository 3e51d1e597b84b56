package app.api

import api3.AppComponent
import app.config4.ConfigApi
import app.network.ApiCall
import app.network.provider.TimeoutApiProvider
import app.network.provider.contract.BaseApiProviderContract

/**
 * The app's way to its main API: [apiProvider] builds the client on first use; after the settings
 * or the API sign change, [onConfigChanged] and [reset] drop it so the next call builds it anew.
 */
class ApiScope(val apiProvider: BaseApiProviderContract, private val adminApiProvider: ApiCall<ConfigApi>,
    private val ipInfoApiProvider: TimeoutApiProvider) {

    fun apiCall(): ApiCall<AppComponent> = apiProvider

    val apiCall: ApiCall<AppComponent> get() = apiProvider

    fun apiProvider(): BaseApiProviderContract = apiProvider

    /** The admin/config API (events, remote config). */
    fun getApiProvider(): ApiCall<ConfigApi> = adminApiProvider

    fun ipInfoApiProvider(): TimeoutApiProvider = ipInfoApiProvider

    fun onConfigChanged() = apiProvider.recreateInstance()

    fun reset() = apiProvider.recreateInstance()
}
