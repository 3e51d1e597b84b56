/*
 * Turns a navigation request into either a move inside MainActivity's navigation graph or a launch
 * of MainDefaultActivity. Both public entry points lead to execute, which looks up the current
 * fragment once and then merges three layers of settings. Entries in the argument map override the
 * constructor's IxreRenBundle, and a missing bottom-menu entry or color config in that bundle is
 * taken from the current drawer fragment. Subclasses supply the destination id, its argument
 * Bundle and the in-activity navigation. wrapArguments and unwrapBundle share the string keys that
 * carry per-call settings, so they must change together.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.ui.mainFlow.MainDefaultActivity
import app.profile.header.BottomMenuButton.BottomMenuEntry
import app.uicore.BaseDrawerInputFragment
import app.uicore.DrawerColorFragment
import app.util.AndroidUtils
import app.stake.view.Reloadable

/**
 * Holds this command's default settings; every execution reads them, and matching entries in the
 * argument map override them.
 */
abstract class IxreRen(
    private val ixreRenBundle: IxreRenBundle,
) : AbstractNavCmd() {

    /**
     * Navigation destination id of the target screen; 0 stops the other-activity launch and skips
     * the back-stack branch.
     */
    abstract val fragmentId: Int

    /**
     * Builds the arguments for the destination when it is opened through MainDefaultActivity; it
     * receives the already merged settings.
     */
    abstract fun createBundle(bundle: IxreRenBundle): Bundle

    /**
     * Performs the navigation when MainActivity is the host and has a NavController. It is called
     * after the keyboard is hidden and hideOrdinarController has been asked to hide, either
     * directly or after popping to fragmentId finds no back-stack entry.
     */
    abstract fun executeWithMainActivity(
        args: StringObjectMap,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    )

    open fun executeWithOtherActivity(
        bundle: IxreRenBundle,
        activity: Activity
    ) {
        // Without a destination id there is nothing to start, so the request is dropped while
        // executeWithActivityImpl still returns true.
        if (fragmentId == 0) return
        val argsBundle = createBundle(bundle)
        val fId = fragmentId
        val intent = Intent(activity, MainDefaultActivity::class.java)
        // MainDefaultActivity receives the destination under "startDestination" and the subclass
        // arguments as further extras.
        intent.putExtra("startDestination", fId)
        if (argsBundle != null) {
            intent.putExtras(argsBundle)
        }
        activity.startActivity(intent)
    }

    /**
     * By default any current fragment counts as already showing this content; subclasses narrow
     * this. It only matters on the fromBackStack path when the current destination is fragmentId.
     */
    open fun isContentTheSame(currentFragment: Fragment): Boolean {
        return true
    }

    private fun tryScrollCurrentFragment(
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>
    ) {
        // Does nothing unless the merged settings ask for it; otherwise it reloads the current
        // fragment when that fragment implements Reloadable, in place of navigating.
        if (bundle.scrollIfCurrent.not()) return

        val currentFragment = getCurrentFragment(mainActivity)
        if (currentFragment != null && currentFragment is Reloadable) {
            currentFragment.reload()
        }
    }

    final override fun executeWithActivity(activity: Activity?, args: StringObjectMap): Boolean {
        // A null activity yields false without touching navigation.
        if (activity == null) return false
        return execute(activity = activity, args = args)
    }

    final override fun executeWithFragment(fragment: Fragment?, args: StringObjectMap): Boolean {
        // A null fragment, or one not attached to an activity, gives a null activity and so false.
        return executeWithActivity(activity = fragment?.activity, args = args)
    }

    private fun execute(activity: Activity, args: StringObjectMap): Boolean {
        // The current fragment is read once here and used both for the setting fallbacks and for
        // the same-content check.
        val fragment = getCurrentFragment(activity)
        return executeWithActivityImpl(activity = activity, args = args, fragment = fragment)
    }

    private fun executeWithActivityImpl(
        activity: Activity,
        args: StringObjectMap,
        fragment: Fragment?
    ): Boolean {
        // These are the constructor defaults; unwrapBundle lets the argument map override each of
        // them.
        val noAnim = ixreRenBundle.noAnim
        val forceOther = ixreRenBundle.forceOther
        val toolbarConfig = ixreRenBundle.toolbarConfig
        val fromBackStack = ixreRenBundle.fromBackStack
        val scrollIfCurrent = ixreRenBundle.scrollIfCurrent
        var bottomMenuEntry = ixreRenBundle.bottomMenuEntry
        // When the command carries no bottom-menu entry, the one from the current drawer fragment
        // is inherited, so the new screen keeps the same menu selection; other fragment types
        // leave it null.
        if (bottomMenuEntry == null) {
            bottomMenuEntry = when (fragment) {
                is DrawerColorFragment<*> -> fragment.ixreRenBundle.bottomMenuEntry
                is BaseDrawerInputFragment<*, *> -> fragment.getIxreRenBundle3().bottomMenuEntry
                else -> null
            }
        }
        val couponAllowed = ixreRenBundle.isCouponAllowed
        // Same fallback for the color config.
        var initialColorConfig = ixreRenBundle.initialColorConfig
        if (initialColorConfig == null) {
            initialColorConfig = when (fragment) {
                is DrawerColorFragment<*> -> fragment.colorConfig2
                is BaseDrawerInputFragment<*, *> -> fragment.colorConfig
                else -> null
            }
        }
        val hideOrdinarStrategy = ixreRenBundle.hideOrdinarStrategy
        val isNotAuthButtonsAllowed = ixreRenBundle.isNotAuthButtonsAllowed
        // Example: constructor noAnim = false with args {"no_anim": true} gives bundle.noAnim =
        // true, while {"no_anim": "yes"} keeps false.
        val bundle = unwrapBundle(
            args = args,
            defaultNoAnim = noAnim,
            defaultForceOther = forceOther,
            defaultToolbarConfig = toolbarConfig,
            defaultFromBackStack = fromBackStack,
            defaultScrollIfCurrent = scrollIfCurrent,
            defaultBottomMenuEntry = bottomMenuEntry,
            defaultIsButtonAllowed = couponAllowed,
            defaultInitialColorConfig = initialColorConfig,
            defaultHideOrdinarStrategy = hideOrdinarStrategy,
            defaultIsNotAuthButtonsAllowed = isNotAuthButtonsAllowed
        )

        val mainActivity = activity as? MainActivity<*>
        // A host other than MainActivity, or forceOther set by either layer, leads to a new
        // activity launch; that path always ends with true.
        if (mainActivity == null || bundle.forceOther) {
            executeWithOtherActivity(
                bundle = bundle,
                activity = activity
            )
        } else {
            // Without a NavController nothing can be navigated; once an activity exists, this is
            // the only false return.
            val navController = mainActivity.navController ?: return false
            AndroidUtils.hideKeyboard(mainActivity)
            // Back-stack reuse is tried only for a real destination; with fragmentId 0 the request
            // falls to the plain navigation branch.
            if (bundle.fromBackStack && fragmentId != 0) {
                val isTheSameFragment = fragment != null && isContentTheSame(fragment)
                val currentDestinationId = navController.currentDestination?.id ?: 0
                val isBackStackEntryFound = currentDestinationId == fragmentId
                // True only when the current destination already is fragmentId and the subclass
                // confirms it shows the same content; in that case the screen is at most reloaded
                // and no navigation happens.
                val isNeedNavigation = fragmentId != 0 && isBackStackEntryFound && isTheSameFragment
                if (isNeedNavigation) {
                    tryScrollCurrentFragment(bundle = bundle, mainActivity = mainActivity)
                } else {
                    val hideOrdinarStrategy = bundle.hideOrdinarStrategy
                    mainActivity.hideOrdinarController?.hide(hideOrdinarStrategy)

                    // popBackStack with inclusive false removes the entries above an existing
                    // fragmentId entry and keeps that entry; false means no such entry exists, so
                    // a fresh navigation follows.
                    val isNavigated = navController.popBackStack(fragmentId, false)
                    if (isNavigated.not()) {
                        executeWithMainActivity(
                            args = args,
                            bundle = bundle,
                            mainActivity = mainActivity,
                            navController = navController
                        )
                    }
                }
            } else {
                // The plain path uses the same order as the pop branch: hide first, then let the
                // subclass navigate.
                val hideOrdinarStrategy = bundle.hideOrdinarStrategy
                mainActivity.hideOrdinarController?.hide(hideOrdinarStrategy)

                executeWithMainActivity(
                    args = args,
                    bundle = bundle,
                    mainActivity = mainActivity,
                    navController = navController
                )
            }
        }
        return true
    }

    companion object {

        /**
         * Builds the argument map that unwrapBundle reads. Only non-null parameters become
         * entries, so absent keys let the command's own defaults apply. bottomMenuEntry is stored
         * by its name, which unwrapBundle reads back as a String. Example: wrapArguments(noAnim =
         * true, menuItemKey = null) returns the one-entry map {"no_anim" to true}.
         */
        fun wrapArguments(
            noAnim: Boolean? = null,
            forceOther: Boolean? = null,
            menuItemKey: String?,
            toolbarConfig: ToolbarConfig? = null,
            fromBackStack: Boolean? = null,
            scrollIfCurrent: Boolean? = null,
            bottomMenuEntry: BottomMenuEntry? = null,
            isCouponAllowed: Boolean? = null,
            initialColorConfig: ColorConfig? = null,
            hideOrdinarStrategy: HideOrdinarStrategy? = null,
            isNotAuthButtonsAllowed: Boolean? = null
        ): HashMap<String, Any> {
            return HashMap<String, Any>().apply {
                if (noAnim != null) {
                    put("no_anim", noAnim)
                }
                if (forceOther != null) {
                    put("force_other", forceOther)
                }
                if (menuItemKey != null) {
                    put("menu_item_key", menuItemKey)
                }
                if (toolbarConfig != null) {
                    put("toolbar_config", toolbarConfig)
                }
                if (fromBackStack != null) {
                    put("from_back_stack", fromBackStack)
                }
                if (scrollIfCurrent != null) {
                    put("scroll_if_current", scrollIfCurrent)
                }
                if (bottomMenuEntry != null) {
                    put("bottom_menu_entry", bottomMenuEntry.name)
                }
                if (isCouponAllowed != null) {
                    put("is_coupon_allowed", isCouponAllowed)
                }
                if (initialColorConfig != null) {
                    put("initial_color_config", initialColorConfig)
                }
                if (hideOrdinarStrategy != null) {
                    put("hide_ordinar_strategy", hideOrdinarStrategy)
                }
                if (isNotAuthButtonsAllowed != null) {
                    put("is_not_auth_buttons_allowed", isNotAuthButtonsAllowed)
                }
            }
        }

        // Values of the wrong type fall back to the defaults
        fun unwrapBundle(
            args: StringObjectMap,
            defaultNoAnim: Boolean,
            defaultForceOther: Boolean,
            defaultToolbarConfig: ToolbarConfig,
            defaultFromBackStack: Boolean,
            defaultScrollIfCurrent: Boolean,
            defaultBottomMenuEntry: String?,
            defaultIsButtonAllowed: Boolean,
            defaultInitialColorConfig: ColorConfig?,
            defaultHideOrdinarStrategy: HideOrdinarStrategy,
            defaultIsNotAuthButtonsAllowed: Boolean
        ): IxreRenBundle {
            // menuItemKey has no default: a missing or non-String value gives null, and the
            // constructor bundle's menuItemKey is not consulted.
            return IxreRenBundle(
                noAnim = (args["no_anim"] as? Boolean) ?: defaultNoAnim,
                forceOther = (args["force_other"] as? Boolean) ?: defaultForceOther,
                menuItemKey = args["menu_item_key"] as? String,
                toolbarConfig = (args["toolbar_config"] as? ToolbarConfig)
                    ?: defaultToolbarConfig,
                fromBackStack = (args["from_back_stack"] as? Boolean)
                    ?: defaultFromBackStack,
                scrollIfCurrent = (args["scroll_if_current"] as? Boolean)
                    ?: defaultScrollIfCurrent,
                bottomMenuEntry = (args["bottom_menu_entry"] as? String)
                    ?: defaultBottomMenuEntry,
                isCouponAllowed = (args["is_coupon_allowed"] as? Boolean)
                    ?: defaultIsButtonAllowed,
                initialColorConfig = (args["initial_color_config"] as? ColorConfig)
                    ?: defaultInitialColorConfig,
                hideOrdinarStrategy = (args["hide_ordinar_strategy"] as? HideOrdinarStrategy)
                    ?: defaultHideOrdinarStrategy,
                isNotAuthButtonsAllowed = (args["is_not_auth_buttons_allowed"] as? Boolean)
                    ?: defaultIsNotAuthButtonsAllowed
            )
        }
    }
}
