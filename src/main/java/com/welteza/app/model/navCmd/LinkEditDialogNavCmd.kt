/*
 * Shows LinkEditFragment as a dialog, optionally for an existing link identified by linkModelId.
 * From a fragment it uses that fragment's child fragment manager; from an activity it uses the
 * manager returned by getFragmentManager. In either case a missing manager returns false and
 * nothing is shown.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.link.LinkEditFragment
import app.util.getFragmentManager
import app.util.getChildManagerOrNull
class LinkEditDialogNavCmd(
    private val linkModelId: String?
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Link edit dialog"

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        LinkEditFragment()
            .apply {
                arguments = Bundle().also {
                    // The key is written only when linkModelId is non-null, so a null id leaves
                    // the arguments Bundle empty.
                    linkModelId?.let { bundle -> it.putString("link_model_id", bundle) }
                }
            }
            .show(fragmentManager, LinkEditFragment.TAG)
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.getChildManagerOrNull()?.let { concreteExecute(it) } ?: false
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return activity?.let(::getFragmentManager)?.let { concreteExecute(it) } ?: false
    }

    override fun description(): String {
        return "linkModelId = $linkModelId"
    }
}
