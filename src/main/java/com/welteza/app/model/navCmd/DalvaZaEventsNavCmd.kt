/*
 * Shows the DalvaZa events dialog for a given date and number, from an activity or from a
 * fragment. Each entry point first resolves a fragment manager (the activity's, or the fragment's
 * child manager) and returns false if none is available. Otherwise both call concreteExecute,
 * which attaches the arguments, shows the dialog and returns true.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dalvaza.DalvaZaEventsDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManagerOrNull
class DalvaZaEventsNavCmd(
    private val date: Long,
    private val number: Int
) : AbstractNavCmd() {
    override val zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. DalvaZa. Events"

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = DalvaZaEventsDialog()
        val arguments = Bundle()
        // Both keys carry the dialog's class-name prefix, so any code that reads these arguments
        // must use exactly these strings.
        arguments.putInt("DalvaZaEventsDialog_number", number)
        arguments.putLong("DalvaZaEventsDialog_date", date)
        dialog.arguments = arguments
        dialog.show(fragmentManager, DalvaZaEventsDialog::class.java.simpleName)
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
