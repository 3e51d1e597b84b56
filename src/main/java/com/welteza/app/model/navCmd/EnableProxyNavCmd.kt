/*
 * Adds a proxy from a raw URL string and reports the outcome with a toast. ProxyUrlCreator parses
 * the string using the remote settings. On success the proxy is stored, a settings-change event is
 * reported and the API scope is reset. The fragment entry point forwards to the activity one, and
 * SilenceNavCmd marks the command as that kind.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.analytics2.SettingsChangeEvent
import com.welteza.app.bet.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.ProxyUrlCreator
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper

/**
 * screen identifies where the change came from and is passed only into the analytics event.
 */
class EnableProxyNavCmd(
    private val url: String,
    private val screen: Screen
) : AbstractNavCmd(), SilenceNavCmd {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Enable proxy"

    override fun description(): String =
        "With url = $url"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // Without an activity nothing is parsed or stored and no toast is shown.
        if (activity == null) {
            return false
        }
        // A null result from create means the string could not be turned into a proxy URL. The
        // elvis branch then shows the error toast and returns false, leaving proxy settings
        // untouched.
        return ProxyUrlCreator.create(
            proxyUrlStrRaw = url,
            remoteSettingsGetter = KoinHelper.remoteSettingsGetter
        )?.let { proxyUrl ->
            val proxySettings = KoinHelper.proxySettings
            proxySettings.addProxyUrl(proxyUrl)
            val appReport = KoinHelper.appReport
            // The event reads the proxy only after addProxyUrl has run.
            appReport.report(
                SettingsChangeEvent(
                    SettingsHelper.getSettingModel(proxySettings.getProxy()),
                    screen,
                    null
                )
            )
            // Called after the proxy is stored, so whatever the API scope builds next can see the
            // new proxy.
            KoinHelper.apiScope.reset()
            Toast.makeText(activity, R.string.done, Toast.LENGTH_LONG).show()
            true
        } ?: kotlin.run {
            Toast.makeText(activity, R.string.error, Toast.LENGTH_LONG).show()
            false
        }
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A null fragment or detached fragment gives a null activity, so the result is false.
        return executeWithActivity(fragment?.activity, args)
    }
}
