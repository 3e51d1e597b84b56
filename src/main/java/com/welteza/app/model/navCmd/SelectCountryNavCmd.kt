/*
 * Shows a dialog for choosing a country code from the list given to the constructor. The list is
 * wrapped once in a SelectCountryBundle, and every execution reuses that same object. Each entry
 * point finds a fragment manager from the activity or from the fragment's children. It returns
 * false when there is none; otherwise concreteExecute attaches the bundle and shows the dialog.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.CountryInfo
import app.selectcountry.SelectCountryBundle
import app.selectcountry.SelectCountryDialogFragment
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class SelectCountryNavCmd(
    countryInfoList: List<CountryInfo>
) : AbstractNavCmd() {
    /**
     * Built once per command, so running the command again shows the same country list.
     */
    private val bundle = SelectCountryBundle(countryInfoList)

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. Select country code"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = getFragmentManager(activity) ?: return false
        return concreteExecute(fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A child manager nests the dialog under the calling fragment.
        val fragmentManager = fragment.getChildManagerOrNull() ?: return false
        return concreteExecute(fragmentManager)
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = SelectCountryDialogFragment()
        val dialogArguments = Bundle()
        dialogArguments.putSerializable("select_country_bundle", bundle)
        dialog.arguments = dialogArguments
        // The class name serves as the tag, so the shown dialog can be looked up by name.
        dialog.show(fragmentManager, SelectCountryDialogFragment::class.java.name)
        return true
    }
}
