package app.api

import api3.AppComponent
import app.network.ApiCall
import app.network.provider.contract.BaseApiProviderContract

/**
 * The app's way to its main API: [apiProvider] builds the client on first use; after the settings
 * or the API sign change, [onConfigChanged] and [reset] drop it so the next call builds it anew.
 */
class ApiScope(val apiProvider: BaseApiProviderContract) {

    fun apiCall(): ApiCall<AppComponent> = apiProvider

    val apiCall: ApiCall<AppComponent> get() = apiProvider

    fun apiProvider(): BaseApiProviderContract = apiProvider

    fun onConfigChanged() = apiProvider.recreateInstance()

    fun reset() = apiProvider.recreateInstance()
}
