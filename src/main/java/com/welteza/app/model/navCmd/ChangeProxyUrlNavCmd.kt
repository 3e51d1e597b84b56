/*
 * Opens ProxyUrlDialogFragment with three arguments: whether to enable as well, the source Screen
 * and an optional starting URL. Being a data class, two commands with the same three values are
 * equal and share a hash code. As in the other dialog commands, a null fragment manager yields
 * false and nothing is shown.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.Screen
import app.nav.settingsproxy.ProxyUrlDialogFragment
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

data class ChangeProxyUrlNavCmd(
    private val andEnable: Boolean,
    private val fromScreen: Screen,
    private val initialUrl: String?,
) : AbstractNavCmd() {
    override val zone = Zone.NOT_AUTH

    override val uniqueLabel = "Dialog. Change proxy url"

    private fun FragmentManager?.concreteExecute(): Boolean {
        val fragmentManager = this ?: return false

        val dialog = ProxyUrlDialogFragment()
        dialog.arguments = Bundle().apply {
            putBoolean("andEnable", andEnable)
            // A null initialUrl is not left out: the Bundle gets a null entry under the key
            // initialUrl.
            putString("initialUrl", initialUrl)
            putSerializable("fromScreen", fromScreen)
        }
        dialog.show(fragmentManager, ProxyUrlDialogFragment::class.java.name)

        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return getFragmentManager(activity).concreteExecute()
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.getChildManagerOrNull().concreteExecute()
    }
}
