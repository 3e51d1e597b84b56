/*
 * Decides how a navigation command reaches its target fragment inside CalraLinActivity.
 * executeWithActivity hides the keyboard first. When fromBackStack is set and fragmentId is
 * nonzero, it tries to stay on that fragment or pop back to it. If that does not settle it, the
 * subclass's executeWithCalraLinActivity gets the NavController when the host is a
 * CalraLinActivity; any other host starts a new CalraLinActivity with fragmentId as its start
 * destination. executeWithFragment forwards the fragment's activity, so both entry points follow
 * the same path.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import app.stake.view.NavControllerProvider
import app.util.hideKeyboard

/**
 * Base for commands shown inside CalraLinActivity. They navigate in place when possible and
 * otherwise start a new CalraLinActivity.
 */
abstract class CalraLinNavCmd : AbstractNavCmd() {

    /**
     * Destination id used for the back-stack check and sent as the startDestination extra; a value
     * of 0 skips the back-stack attempt.
     */
    abstract val fragmentId: Int
    abstract val fromBackStack: Boolean

    /**
     * Only the back-stack note depends on fromBackStack; zone is printed in both cases.
     */
    override fun description(): String {
        return if (fromBackStack) {
            "This command will be executed via popBackStack() call. Parameters: zone = ${zone}"
        } else {
            "Parameters: zone = ${zone}"
        }
    }

    /**
     * These hooks are read only by executeWithOtherActivity; null means no extras, no data URI, or
     * a plain start without a result.
     */
    open fun generateBundle(): Bundle? = null
    open fun generateDeepLink(): Uri? = null
    open fun generateRequestCode(): Int? = null

    open fun executeWithOtherActivity(activity: Activity) {
        val bundle = generateBundle()
        val deepLink = generateDeepLink()
        val fragmentId = fragmentId
        val requestCode = generateRequestCode()
        val nextActivityClass: Class<out CalraLinActivity> = CalraLinActivity::class.java

        val intent = Intent(activity, nextActivityClass)
        // The destination goes in as an int extra under "startDestination"; bundle extras are
        // added after it, so a bundle key of the same name would replace it.
        intent.putExtra("startDestination", fragmentId)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (deepLink != null) {
            intent.data = deepLink
        }
        // A non-null request code switches to startActivityForResult, so the calling activity
        // receives the result.
        if (requestCode == null) {
            activity.startActivity(intent)
        } else {
            activity.startActivityForResult(intent, requestCode)
        }
    }

    final override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>
    ): Boolean {
        // Without an activity nothing can run, so false is returned; every other path returns
        // true.
        if (activity == null) return false

        // The controller exists only when the activity implements NavControllerProvider; otherwise
        // it is null and both in-place branches are skipped.
        val navController = (activity as? NavControllerProvider)?.navController
        activity.hideKeyboard()

        // With fromBackStack set, first try to return to an already opened fragment
        if (navController != null && fromBackStack && fragmentId != 0) {
            val currentDestinationId = navController.currentDestination?.id
            if (currentDestinationId == fragmentId) {
                logger.log("current destination == fragmentId")
                return true
            }

            // popBackStack(fragmentId, false) pops down to fragmentId and keeps it on the stack;
            // false means the id was not on the back stack, so normal navigation follows.
            val popBackStackResult = navController.popBackStack(fragmentId, false)
            if (popBackStackResult) {
                logger.log("popBackStackResult = true")
                return true
            }

            logger.log("popBackStackResult = false, continue")
        }

        // Navigation stays in the current nav graph only when the activity is a
        // CalraLinActivity and exposes a controller.
        if (activity is CalraLinActivity && navController != null) {
            executeWithCalraLinActivity(navController, activity, args)
        } else {
            executeWithOtherActivity(activity)
        }

        return true
    }

    /**
     * Goes through the fragment's host activity; a fragment with no activity gives null and
     * therefore false.
     */
    final override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>
    ): Boolean = executeWithActivity(fragment?.activity, args)

    abstract fun executeWithCalraLinActivity(
        navController: NavController,
        activity: CalraLinActivity,
        args: Map<String, Any?>
    )
}
