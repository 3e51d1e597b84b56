/*
 * Builds the auth screen's view state from the shared bridge: two fixed tab items, phone then
 * login, each seeded with its initial credential from the bundle, plus a flow that combines
 * loading and tab changes into LiveData. On creation it pushes the bundle's initial tab into the
 * bridge, and when cleared it empties the shared credential.
 */
package app.authnew

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.auth2.AuthPageBundle
import com.welteza.app.model.AuthNewBundle
import com.welteza.app.model.PageViewItems
import app.uicore.BaseViewModel
import kotlinx.coroutines.flow.combine

class AuthNewViewModel(
    private val bundle: AuthNewBundle,
    val bridge: AuthNewBridge
) : BaseViewModel() {

    private val tabs: List<AuthTabItem> =
        listOf(
            AuthTabItem(
                AuthPageBundle(
                    AuthTab.PHONE,
                    bundle.getInitCredentialValueFor(AuthTab.PHONE)
                )
            ),
            AuthTabItem(
                AuthPageBundle(
                    AuthTab.LOGIN,
                    bundle.getInitCredentialValueFor(AuthTab.LOGIN)
                )
            )
        )

    /**
     * Consumed once: it stays true until the first emission whose tab equals the initial tab, so
     * the view is asked to select that tab only once.
     */
    private var needSelectTab: Boolean = true

    val viewState: LiveData<AuthNewViewState> =
        bridge.loadingState
            .combine(bridge.tabState) { loading, tab ->

                val select = needSelectTab && tab == bundle.initAuthTab

                if (select) needSelectTab = false

                AuthNewViewState(
                    isLoading = loading,
                    needSelectTab = select,
                    pageViewItems = PageViewItems(tabs, { (this as? AuthTabItem)?.authTab == tab }, false)
                )
            }
            .asLiveData()

    init {
        bridge.setAuthTab(bundle.initAuthTab)
    }

    override fun onCleared() {
        super.onCleared()
        bridge.setCredential("")
    }
}
