/*
 * Navigation command for the screen at R.id.brireMexFragment, reported in the NOT_AUTH zone under
 * the label "Main". It carries an initial sportId and a IxreRenBundle built in the constructor's
 * call to IxreRen. The same two values, under the keys "sportId" and "ixreRenBundle", feed two
 * paths. createBundle turns them into an Android Bundle by way of BrireMexFragmentArgs.
 * executeWithMainActivity puts them on a global navigation action and hands that action to the
 * NavController.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavController
import androidx.navigation.NavDirections

import app.profile.header.BottomMenuButton

import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity

import app.briremex.BrireMexFragmentArgs

import app.navigation.actions.ActionGlobalBrireMexFragment
import app.navigation.actions.ActionGlobalBrireMexFragmentNoAnim

import java.io.Serializable

/**
 * sportId defaults to -1, the same value createBundle falls back to. Every other parameter is
 * packed into a IxreRenBundle that goes to IxreRen.
 */
internal class BrireMexNavCmd(
    private val sportId: Int = -1,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = BottomMenuButton.BottomMenuEntry.MAIN.name,
    isCouponAllowed: Boolean = true,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = true,
) : IxreRen(
    ixreRenBundle = IxreRenBundle(
        noAnim = noAnim,
        forceOther = forceOther,
        menuItemKey = menuItemKey,
        toolbarConfig = toolbarConfig,
        fromBackStack = fromBackStack,
        scrollIfCurrent = scrollIfCurrent,
        bottomMenuEntry = bottomMenuEntry,
        isCouponAllowed = isCouponAllowed,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy = hideOrdinarStrategy,
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    )
) {

    override val uniqueLabel: String
        get() = "Main"

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.brireMexFragment

    /**
     * The IxreRenBundle comes in as a parameter and is paired with this command's sportId. Both go
     * into a map and through BrireMexFragmentArgs, then are read back from its values map by the
     * same keys before being written to the result.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val map = HashMap<String, Any?>()
        map.put("sportId", sportId)
        map.put("ixreRenBundle", bundle)
        val fragmentArgs = BrireMexFragmentArgs(map)
        val result = Bundle()
        val argumentMap = fragmentArgs.values
        // If the args object has no "sportId", the fallback writes -1. For example,
        // BrireMexNavCmd() with its default sportId and a missing key both end up as sportId = -1.
        if (argumentMap.containsKey("sportId")) {
            // The cast is to a non-nullable Int, so a null stored under "sportId" would throw here
            // rather than fall back to -1.
            result.putInt("sportId", argumentMap.get("sportId") as Int)
        } else {
            result.putInt("sportId", -1)
        }
        if (argumentMap.containsKey("ixreRenBundle")) {
            // The cast is nullable, so a null value is accepted. Because the Parcelable test below
            // also requires value != null, a null value always goes to the putParcelable branch,
            // where Class.cast passes null through.
            val value = argumentMap.get("ixreRenBundle") as IxreRenBundle?
            // stored as Parcelable when the class supports it, otherwise as Serializable
            if (!Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java) && value != null) {
                if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                    // This is reached only for a non-null value whose class implements neither
                    // interface. The whole createBundle call then fails instead of writing an
                    // entry.
                    throw UnsupportedOperationException(IxreRenBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("ixreRenBundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(value))
            }
        } else {
            // Without the key the entry is still written, as null, so "ixreRenBundle" is always
            // present in the result.
            result.putSerializable("ixreRenBundle", null)
        }
        return result
    }

    /**
     * Only sportId appears in the text; none of the IxreRenBundle settings are included.
     */
    override fun description(): String = "With initial sportId = $sportId"

    /**
     * Both branches attach the same two arguments and differ only in the action type, so
     * bundle.noAnim alone decides whether the transition is animated.
     */
    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController,
    ) {
        // navigate without the transition animation when requested
        val action: NavDirections = if (bundle.noAnim) {
            ActionGlobalBrireMexFragmentNoAnim().apply {
                // The qualified this takes sportId from the command rather than from the action
                // that is the receiver of apply.
                arguments.put("sportId", this@BrireMexNavCmd.sportId)
                arguments.put("ixreRenBundle", bundle)
            }
        } else {
            ActionGlobalBrireMexFragment().apply {
                arguments.put("sportId", this@BrireMexNavCmd.sportId)
                arguments.put("ixreRenBundle", bundle)
            }
        }

        navController.navigate(action)
    }
}
