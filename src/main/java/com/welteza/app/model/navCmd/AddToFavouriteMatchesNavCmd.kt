/*
 * Shows the add-to-favourite-matches dialog for one Match, hosted either by an activity's fragment
 * manager or by a fragment's child fragment manager. Both entry points return false when no
 * manager is available and true once the dialog has been shown.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.alreVo.AddToFavouriteMatchesDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManager
import model.Match

class AddToFavouriteMatchesNavCmd constructor(private val match: Match) : AbstractNavCmd() {

    override val uniqueLabel: String = "Dialog. Add to favourite matches"
    override val zone: Zone = Zone.AUTH

    override fun description(): String {
        return "Try to add match with name = ${match.name}"
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = AddToFavouriteMatchesDialog()
        val bundle = Bundle()
        // The dialog reads the match from this key, so the two must stay in sync. putSerializable
        // here requires Match to be Serializable.
        bundle.putSerializable("AddToFavouriteMatchesDialog_match", match)
        dialog.arguments = bundle
        // The class name serves as the fragment tag.
        dialog.show(fragmentManager, AddToFavouriteMatchesDialog::class.java.name)

        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val activityFragmentManager = getFragmentManager(activity) ?: return false

        return concreteExecute(activityFragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // The child manager ties the dialog to the calling fragment rather than to its activity.
        val fragmentChildManager = getChildManagerOrNull(fragment) ?: return false

        return concreteExecute(fragmentChildManager)
    }
}
