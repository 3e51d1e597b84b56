package app.authnew

import kotlinx.coroutines.flow.MutableStateFlow

class AuthNewBridgeImpl : AuthNewBridge {

    override val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts on PHONE until AuthNewViewModel sets the bundle's initial tab.
     */
    override val tabState: MutableStateFlow<AuthTab> = MutableStateFlow(AuthTab.PHONE)

    /**
     * The password typed on either tab's page; each page reads it to show the same value.
     */
    override val credential: MutableStateFlow<String> = MutableStateFlow("")

    val tab: AuthTab get() = tabState.value

    override fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    override fun setCredential(value: String) {
        credential.value = value
    }

    override fun setAuthTab(value: AuthTab) {
        tabState.value = value
    }

}
