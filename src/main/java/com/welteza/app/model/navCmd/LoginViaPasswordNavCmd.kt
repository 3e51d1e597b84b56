/*
 * Navigation command for the screen at R.id.loginViaPasswordFragment in the NOT_AUTH zone. Its
 * only screen argument is asRoot. executeWithCalraLinActivity puts asRoot on a global action and
 * navigates. generateBundle writes it into a Bundle by way of LoginViaPasswordFragmentArgs. The
 * deepLink given at construction is returned unchanged by generateDeepLink and is not added to the
 * action.
 */
package com.welteza.app.model.navCmd

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavController

import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

import app.login.viewmodel.LoginViaPasswordFragmentArgs

import app.navigation.actions.ActionGlobalLoginViaPasswordFragment

internal class LoginViaPasswordNavCmd(
    private val asRoot: Boolean,
    private val deepLink: Uri?,
    override val fromBackStack: Boolean = false
) : CalraLinNavCmd() {

    override val uniqueLabel: String
        get() = "Auth. Login via password"

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.loginViaPasswordFragment

    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        val action = ActionGlobalLoginViaPasswordFragment()
        action.arguments.put("asRoot", asRoot)

        navController.navigate(action)
    }

    override fun generateBundle(): Bundle {
        val map = HashMap<String, Any>()
        map.put("asRoot", asRoot)
        val fragmentArgs = LoginViaPasswordFragmentArgs(map)
        val bundle = Bundle()
        val argumentMap = fragmentArgs.argumentMap
        if (argumentMap.containsKey("asRoot")) {
            bundle.putBoolean("asRoot", argumentMap.get("asRoot") as Boolean)
        } else {
            // This fallback applies only when the args object lacks the key. Since the map always
            // holds asRoot, a value such as asRoot = true comes through as true.
            bundle.putBoolean("asRoot", false)
        }
        return bundle
    }

    override fun generateDeepLink(): Uri? {
        return deepLink
    }
}
