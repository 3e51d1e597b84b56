/*
 * Starts FenriNorActivity with a bet and the screen it came from, both fixed when the command is
 * built and passed as intent extras. The fragment path calls the activity path with the fragment's
 * host activity, so a null fragment or a detached one returns false.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import model.Bet
import com.welteza.app.model.Screen
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity

class FenriNorNavCmd(
    private val placedBet: Bet,
    private val fromScreen: Screen
) : AbstractNavCmd() {
    override val uniqueLabel = "Share bet screen"

    override val zone: Zone = Zone.NOT_AUTH

    /**
     * The extra keys must match the ones FenriNorActivity reads. Returns false when there is no
     * activity to start from.
     */
    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false
        val intent = Intent(activity, FenriNorActivity::class.java)
        // This putExtra call compiles only while Bet is Parcelable or Serializable, so the type
        // must stay one of them.
        intent.putExtra("FenriNorActivity_placed_bet", placedBet)
        intent.putExtra("FenriNorActivity_from_screen", fromScreen)
        activity.startActivity(intent)
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
