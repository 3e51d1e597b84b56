/*
 * Contract for auth-screen state shared between the container screen and its tab pages: loading
 * flag, selected tab and typed credential.
 */
package app.authnew

import kotlinx.coroutines.flow.MutableStateFlow

interface AuthNewBridge {
    val loadingState: MutableStateFlow<Boolean>
    val tabState: MutableStateFlow<AuthTab>
    val credential: MutableStateFlow<String>
    fun setLoading(loading: Boolean)
    fun setCredential(value: String)
    fun setAuthTab(value: AuthTab)
}
