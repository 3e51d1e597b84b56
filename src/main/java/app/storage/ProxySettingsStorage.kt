/*
 * Keeps one proxy setting in a StateFlow seeded from SharedPreferences at construction and mirrors
 * every change back to the same keys. Each mutator first compares against the current flow value
 * and returns early when nothing would change. Otherwise it sets the flow and then queues an
 * asynchronous apply of the matching keys, so readers of proxyFlow or getProxy see the new value
 * before it reaches disk.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.ProxyStorage
import com.welteza.app.model.Proxy
import com.welteza.app.model.ProxyUrl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProxySettingsStorage(
    private val preferences: SharedPreferences,
) : ProxyStorage {

    private val proxyStateFlow = run {
        val value: String? = preferences
            .getString(PREF_VALUE_KEY, null)
            .takeUnless { it.isNullOrBlank() }

        val uiValue: String? = preferences
            .getString(PREF_UI_VALUE_KEY, null)
            .takeUnless { it.isNullOrBlank() }

        MutableStateFlow(
            when {
                // A URL is restored only when both the value and the UI value are non-blank;
                // otherwise the proxy starts with no URL and disabled, whatever the stored flags
                // say.
                value != null && uiValue != null -> Proxy(
                    url = ProxyUrl(
                        value = value,
                        uiValue = uiValue,
                        isEncrypted = preferences.getBoolean(PREF_IS_ENCRYPTED_KEY, false),
                    ),
                    isEnabled = preferences.getBoolean(PREF_IS_ENABLED_KEY, false),
                )
                else -> Proxy(
                    url = null,
                    isEnabled = false,
                )
            }
        )
    }

    override val proxyFlow: StateFlow<Proxy> = proxyStateFlow

    /**
     * Adding always enables the proxy and writes all four keys; adding the same URL to an already
     * enabled proxy does nothing.
     */
    override fun addProxyUrl(value: ProxyUrl) {
        val newProxy = Proxy(
            url = value,
            isEnabled = true,
        )

        if (proxyStateFlow.value == newProxy) {
            return
        }

        proxyStateFlow.value = newProxy

        preferences.edit()
            .putString(PREF_VALUE_KEY, value.value)
            .putString(PREF_UI_VALUE_KEY, value.uiValue)
            .putBoolean(PREF_IS_ENABLED_KEY, true)
            .putBoolean(PREF_IS_ENCRYPTED_KEY, value.isEncrypted)
            .apply()
    }

    override fun removeProxyUrl(value: ProxyUrl) {
        if (proxyStateFlow.value.url == value) {
            return
        }

        proxyStateFlow.value = proxyStateFlow.value.copy(
            url = value
        )

        preferences.edit()
            .putString(PREF_VALUE_KEY, value.value)
            .putString(PREF_UI_VALUE_KEY, value.uiValue)
            .putBoolean(PREF_IS_ENCRYPTED_KEY, value.isEncrypted)
            .apply()
    }

    override fun getProxy(): Proxy {
        return proxyStateFlow.value
    }

    override fun setEnabled(enabled: Boolean) {
        if (proxyStateFlow.value.isEnabled == enabled) {
            return
        }

        // Enabling or disabling is ignored while no URL is set, so a proxy without a URL keeps its
        // current enabled state.
        if (proxyStateFlow.value.url == null) {
            return
        }

        proxyStateFlow.value = proxyStateFlow.value.copy(
            isEnabled = enabled
        )

        preferences.edit()
            .putBoolean(PREF_IS_ENABLED_KEY, enabled)
            .apply()
    }

    private companion object {
        const val PREF_VALUE_KEY = "ProxySettings_value_key"
        const val PREF_UI_VALUE_KEY = "ProxySettings_ui_value_key"
        const val PREF_IS_ENABLED_KEY = "ProxySettings_is_enabled_key"
        const val PREF_IS_ENCRYPTED_KEY = "ProxySettings_is_encrypted_key"
    }
}
