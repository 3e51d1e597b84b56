/*
 * Opens the match screen for one match id. It either navigates MainActivity's graph to the match
 * destination with a MatchScreenBundle plus the merged IxreRenBundle, or passes both as Bundle
 * extras to a new activity. By default there is no back-stack reuse, hiding uses UI_AND_DATA, and
 * coupons are allowed except for GAME matches. skipIfOpened lets a back-stack request stay on a
 * screen that already shows the same match id.
 */
package com.welteza.app.model.navCmd

import app.navigation.actions.ActionGlobalMatchFragment
import app.navigation.actions.ActionGlobalMatchFragmentNoAnim
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.MatchChain
import com.welteza.app.model.MatchScreenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.ui.matchFlow.MatchFragment
import model.Match
import model.MatchType
import java.io.Serializable

/**
 * match may be null; matchId alone is compared in isContentTheSame and printed in the label and
 * description, e.g. a null match with id 5 gets the label "Match (type = null, id = 5)".
 */
internal class MatchNavCmd(
    private val match: Match?,
    private val matchId: Long,
    private val fromScreen: Screen,
    private val matchChain: MatchChain,
    private val skipIfOpened: Boolean = false,

    override val uniqueLabel: String = "Match (type = ${match?.type}, id = $matchId)",

    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(false, true, false),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = match?.type != MatchType.GAME,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
    )
) {

    /**
     * An Android resource id, so it is nonzero, and both the other-activity launch and the
     * back-stack branch of IxreRen can run.
     */
    override val fragmentId: Int = R.id.matchFragment

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun description(): String {
        // A null type, or any type other than the three listed, gets the unknown-type text;
        // skipIfOpened is appended in every case.
        return when (match?.type) {
            MatchType.LINE -> "Try open line stakes for match with id = $matchId"
            MatchType.LIVE -> "Try open live stakes for match with id = $matchId"
            MatchType.GAME -> "Try open match results with id = $matchId"
            else -> "Try open match (unknown type) with id = $matchId"
        } + "skipIfOpened = $skipIfOpened"
    }

    /**
     * Both values go under fixed keys, "matchScreenBundle" and "ixreRenBundle". The class checks
     * pick Parcelable when the type implements it, fall back to Serializable, and throw
     * UnsupportedOperationException when neither holds. A change to either model class therefore
     * fails here on the first launch through MainDefaultActivity.
     */
    override fun createBundle(bundle: IxreRenBundle): Bundle {
        val matchScreenBundle = MatchScreenBundle(match, matchId, fromScreen, matchChain)
        val result = Bundle()
        // Each argument goes in as Parcelable or, failing that, as Serializable
        if (Parcelable::class.java.isAssignableFrom(MatchScreenBundle::class.java)) {
            result.putParcelable("matchScreenBundle", Parcelable::class.java.cast(matchScreenBundle))
        } else {
            if (!Serializable::class.java.isAssignableFrom(MatchScreenBundle::class.java)) {
                throw UnsupportedOperationException(
                    MatchScreenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("matchScreenBundle", Serializable::class.java.cast(matchScreenBundle))
        }
        if (Parcelable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
            result.putParcelable("ixreRenBundle", Parcelable::class.java.cast(bundle))
        } else {
            if (!Serializable::class.java.isAssignableFrom(IxreRenBundle::class.java)) {
                throw UnsupportedOperationException(
                    IxreRenBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("ixreRenBundle", Serializable::class.java.cast(bundle))
        }
        return result
    }

    override fun executeWithMainActivity(
        args: StringObjectMap,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // noAnim from the merged settings chooses between the two global actions; each gets a
        // freshly built MatchScreenBundle and the merged bundle.
        val direction = if (bundle.noAnim) {
            val matchScreenBundle = MatchScreenBundle(match, matchId, fromScreen, matchChain)
            ActionGlobalMatchFragmentNoAnim(matchScreenBundle, bundle)
        } else {
            val matchScreenBundle = MatchScreenBundle(match, matchId, fromScreen, matchChain)
            ActionGlobalMatchFragment(matchScreenBundle, bundle)
        }
        navController.navigate(direction)
    }

    override fun isContentTheSame(currentFragment: Fragment): Boolean {
        // В этом случае currentFragment 100% не может быть null
        val fragment = currentFragment as? MatchFragment ?: return false

        // Without skipIfOpened this is always false, so a back-stack request pops or navigates
        // again. With it, the same matchId in the open MatchFragment keeps the screen and only
        // allows a reload. Example: match 42 is open, skipIfOpened is true; a request for 42 gives
        // true, and a request for 43 gives false.
        val isTheSameMatchScreen = skipIfOpened && (fragment.viewModel.matchScreenBundle.matchId == matchId)

        return isTheSameMatchScreen
    }
}
