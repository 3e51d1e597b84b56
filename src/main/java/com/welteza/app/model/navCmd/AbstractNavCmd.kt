/*
 * Base for navigation commands that can run from an Activity or a Fragment and that can be
 * replaced at run time by an emergency command from remote settings. Both execute overrides are
 * final. They look up emergencyNavCmd first and fall back to the subclass's executeWithActivity or
 * executeWithFragment only when no command is configured for emergencyKey. Shared services come
 * from KoinHelper on each property read, and getCurrentFragment finds the fragment instance behind
 * the current navigation destination.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsListener as AppReport
import app.config.ApiSettings
import app.contract.AppLogger
import app.livechat2.LanguageStorage as LanguageSettings
import app.repository.UserRepository2
import app.util.getFragmentManager
import com.welteza.app.model.KoinHelper
import com.welteza.app.uiCore.BaseActivity
import java.io.Serializable

abstract class AbstractNavCmd : NavCmd, Serializable {

    /**
     * These properties have no backing field, so every read asks KoinHelper again and none of the
     * services is part of the serialized command.
     */
    val appReport: AppReport
        get() = KoinHelper.appReport

    val logger: AppLogger
        get() = KoinHelper.logger

    val remoteSettingsGetter: ApiSettings
        get() = KoinHelper.remoteSettingsGetter

    val languageSettings: LanguageSettings
        get() = KoinHelper.languageSettings

    val userRepository: UserRepository2
        get() = KoinHelper.userRepository

    /**
     * Subclasses override this to choose which entry of the emergencies map may replace them.
     */
    open val emergencyKey: String
        get() = ""

    /**
     * Read on every execute call, so a change in notificationConfig takes effect on the next
     * execution.
     */
    private val emergencyNavCmd: NavCmd?
        get() = remoteSettingsGetter.notificationConfig.emergencies[emergencyKey]

    /**
     * Returns null when the activity is not a BaseActivity, when it has no navController, or when
     * the current destination is not a fragment destination.
     */
    fun getCurrentFragment(activity: Activity): Fragment? {
        val baseActivity = activity as? BaseActivity<*> ?: return null

        val navController = baseActivity.navController ?: return null
        val destinationFragment =
            navController.currentDestination as? FragmentNavigator.Destination ?: return null
        val currentFragmentName = destinationFragment.className

        // Matching is by class name only. Children of a NavHostFragment are searched, other
        // top-level fragments are compared directly, and the first match in list order wins, so
        // two instances of one class yield the earlier one.
        return getFragmentManager(activity)?.fragments?.let { fragments ->
            for (fragment in fragments) {
                if (fragment is NavHostFragment) {
                    val childFragments = fragment.childFragmentManager.fragments

                    for (childFragment in childFragments) {
                        if (childFragment.javaClass.name == currentFragmentName) {
                            return childFragment
                        }
                    }
                } else {
                    if (fragment.javaClass.name == currentFragmentName) {
                        return fragment
                    }
                }
            }

            null
        }
    }

    // region For Activity

    final override fun execute(
        activity: Activity?,
        args: Map<String, Any?>
    ): Any {
        // Since execute returns a non-null Any, the elvis falls through only when no emergency
        // command is found.
        return emergencyNavCmd?.execute(activity) ?: executeWithActivity(activity, args)
    }

    abstract fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?> = emptyMap()
    ): Any

    // endregion

    // region For Fragment

    final override fun execute(
        fragment: Fragment?,
        args: Map<String, Any?>
    ): Any {
        return emergencyNavCmd?.execute(fragment) ?: executeWithFragment(fragment, args)
    }

    abstract fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>
    ): Any

    // endregion

    override fun description(): String? = super.description()
}
