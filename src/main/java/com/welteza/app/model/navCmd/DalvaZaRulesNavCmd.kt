/*
 * Singleton command that shows the DalvaZa rules dialog with no arguments, usable without login.
 * The activity and fragment entry points each resolve a fragment manager (the activity's, or the
 * fragment's child manager) and return false if none is found. Otherwise they show the dialog,
 * tagged with its simple class name, and return true.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bet.expressrules.DalvaZaRulesDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManagerOrNull
object DalvaZaRulesNavCmd : AbstractNavCmd() {
    override val zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. DalvaZa. Rules"

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        DalvaZaRulesDialog().show(fragmentManager, DalvaZaRulesDialog::class.java.simpleName)
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = activity.getFragmentManagerOrNull() ?: return false
        return concreteExecute(fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = fragment.getChildManagerOrNull() ?: return false
        return concreteExecute(fragmentManager)
    }
}
