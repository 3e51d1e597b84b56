/*
 * Singleton command that clears the stored verification process and order, then shows a long
 * "done" toast. The activity and fragment entry points both end in the same Application extension,
 * and each returns false when no application can be reached.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.app.Application
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.welteza.app.bet.R
import com.welteza.app.model.BetKoinHelper

object VerificationDeleteProcessNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val uniqueLabel: String = "Verification. COMMON. Delete current process"

    override fun description(): String {
        return "Displays a success message if the identification process was deleted " +
            "(you must be logged in or nothing will happen)"
    }

    private fun Application.concreteExecute(): Boolean {
        val verificationStorage = BetKoinHelper.verificationStorage
        verificationStorage.clearProcess()
        verificationStorage.clearOrder()

        // The Application serves as the toast's context, so the toast does not depend on a live
        // activity.
        Toast.makeText(this, R.string.done, Toast.LENGTH_LONG).show()
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // A null activity or application hits the elvis and yields false; otherwise
        // concreteExecute clears storage and returns true.
        return activity?.application?.concreteExecute() ?: return false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment?.activity?.application?.concreteExecute() ?: return false
    }

}
