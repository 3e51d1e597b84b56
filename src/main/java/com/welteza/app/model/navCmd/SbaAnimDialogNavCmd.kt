/*
 * Shows SbaAnimDialog as a non-cancelable dialog that carries the given SbaAnimBundle. The
 * activity path uses the activity's fragment manager, and the fragment path uses the fragment's
 * child manager. Either path returns false when no manager is found; otherwise both go through
 * show and return true. In both cases the dialog's simple class name is the tag.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.SbaAnimBundle
import sba.anim.SbaAnimDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class SbaAnimDialogNavCmd(private val bundle: SbaAnimBundle) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "SBA Promo. Open chest"

    override fun description(): String {
        return "Open chest for levelNumber = ${bundle.sbaBonusChest.levelNumber}"
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = getFragmentManager(activity) ?: return false
        val tag = SbaAnimDialog::class.java.simpleName

        return show(fragmentManager, tag)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = fragment.getChildManagerOrNull() ?: return false
        val tag = SbaAnimDialog::class.java.simpleName

        return show(fragmentManager, tag)
    }

    private fun show(fragmentManager: FragmentManager, tag: String): Boolean {
        val dialog = SbaAnimDialog().apply {
            // With isCancelable false, the back button and taps outside the dialog do not dismiss
            // it.
            isCancelable = false
            arguments = Bundle().apply {
                // The bundle is stored as Serializable under the "SbaAnimDialog_bundle" key.
                putSerializable("SbaAnimDialog_bundle", bundle)
            }
        }

        dialog.show(fragmentManager, tag)

        return true
    }
}
