/*
 * Navigation command for the sms/push login screen in CalraLinActivity. A single private
 * createAction builds the global action with promoCode, asRoot and trySendSmsAtStart. Navigation
 * and generateBundle both call it, so the Bundle matches what navigation passes. The deep link is
 * handed back unchanged by generateDeepLink.
 */
package com.welteza.app.model.navCmd

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDirections

import com.welteza.app.bet.R
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

import app.navigation.actions.ActionGlobalSmsAuthFragment

/**
 * Opens the sms/push login screen in CalraLinActivity, with the arguments its action carries.
 */
internal class SmsAuthOldNavCmd(
    private val asRoot: Boolean,
    private val deepLink: Uri?,
    private val promoCode: String?,
    private val trySendSmsAtStart: Boolean,
    override val fromBackStack: Boolean = false
) : CalraLinNavCmd() {

    override val uniqueLabel: String = "Auth. Login via sms"

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.smsAuthFragment

    override fun executeWithCalraLinActivity(navController: NavController, activity: CalraLinActivity, args: Map<String, Any?>) {
        navController.navigate(createAction())
    }

    override fun generateBundle(): Bundle = (createAction() as NavDirections).arguments

    override fun generateDeepLink(): Uri? = deepLink

    /**
     * A new action is built on every call, with the three constructor values written into its
     * arguments map under fixed keys.
     */
    private fun createAction() = ActionGlobalSmsAuthFragment().apply {
        arguments["promoCode"] = promoCode
        arguments["asRoot"] = asRoot
        arguments["trySendSmsAtStart"] = trySendSmsAtStart
    }
}
