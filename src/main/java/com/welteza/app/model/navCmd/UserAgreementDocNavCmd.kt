/*
 * Asks listeners to open a user agreement document of one type. The activity and each fragment
 * from its fragment manager that implement UserAgreementDocListener receive wannaOpenDoc(docType).
 * The fragment path delegates through the fragment's activity. Two commands are equal when their
 * docType is equal.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.UserAgreementDocListener
import com.welteza.app.model.UserAgreementDocType
import app.util.getFragmentManagerOrNull
import app.util.fragmentsSequence

class UserAgreementDocNavCmd(private val docType: UserAgreementDocType) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Share file intent"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        // Only a missing activity returns false; with zero listeners the method still returns
        // true.
        val context = activity ?: return false
        val listeners = ArrayList<UserAgreementDocListener>()
        if (context is UserAgreementDocListener) {
            listeners += context
        }

        context.getFragmentManagerOrNull().fragmentsSequence().forEach { fragment ->
            if (fragment is UserAgreementDocListener) {
                listeners += fragment
            }
        }

        // The activity is notified before the fragments, and the fragments follow the sequence
        // order.
        listeners.forEach { it.wannaOpenDoc(docType) }

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return executeWithActivity(fragment?.activity, args)
    }

    /**
     * Equality and hashCode depend only on docType, so two commands for the same document type
     * compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAgreementDocNavCmd) return false
        return docType == other.docType
    }

    override fun hashCode(): Int = docType.hashCode()

    override fun toString(): String = "UserAgreementDocNavCmd(docType=$docType)"
}
