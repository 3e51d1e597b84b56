/*
 * Shows an ErrorDialogFragment for a fixed ErrorViewState. The state is passed to the dialog as a
 * Serializable argument. A secondary constructor converts an ErrorMessage through
 * supportErrorState. Both entry points look up a fragment manager and return false when it is
 * null. Otherwise they show the dialog and return true.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.error2.ErrorDialogFragment
import app.error3.ErrorViewState
import com.welteza.app.model.ErrorMessage
import app.util.supportErrorState
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class ErrorDialogNavCmd(
    private val errorViewState: ErrorViewState
) : AbstractNavCmd() {

    /**
     * The conversion happens once, at construction, so later executions reuse the same state.
     */
    constructor(errorMessage: ErrorMessage) : this(supportErrorState(errorMessage))

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. Error from ErrorView.State"

    /**
     * The parameter is non-null; the callers below handle a missing manager before calling it.
     */
    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = ErrorDialogFragment()
        val bundle = Bundle()
        // putSerializable accepts only Serializable values, so ErrorViewState has to stay
        // Serializable for this to compile.
        bundle.putSerializable("error_view_state", errorViewState)
        dialog.arguments = bundle
        dialog.show(fragmentManager, ErrorDialogFragment::class.java.name)
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // let runs concreteExecute only for a non-null manager; a null manager yields false.
        return getFragmentManager(activity)?.let(::concreteExecute) ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // Uses the fragment's child manager, so a null or unattached fragment ends in false here.
        return fragment.getChildManagerOrNull()?.let(::concreteExecute) ?: false
    }
}
